/*
 * Declares a single accessor that returns an object's label as a string.
 */
package unnamed;

public interface Labeled2 {
    String getLabel();
}
