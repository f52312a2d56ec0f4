// The provider cache of a composition: g(key) is the value provided for a key, or null.
package unnamed;

public interface y03 {

    Object g(Object key);
}
