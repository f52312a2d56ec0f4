// The collector holder that an AccountLoadContinuation frame keeps across a suspension (R8 name d54).
package unnamed;

public interface d54 {
}
