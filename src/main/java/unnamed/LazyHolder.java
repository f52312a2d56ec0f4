/*
 * Gives read access to a lazily computed value and reports whether that value exists yet.
 */
package unnamed;

public interface LazyHolder {
    boolean isInitialized();

    Object getValue();
}
