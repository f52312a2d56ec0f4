// The kind of a matcher (R8 name ka0).
package unnamed;

public interface ka0 {
}
