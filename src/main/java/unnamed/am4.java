// The first value that a ResumableCall frame keeps across a suspension (R8 name am4).
package unnamed;

public interface am4 {
}
