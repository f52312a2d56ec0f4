/*
 * Base type that fixes a label string once, at construction, for its subclasses.
 */
package unnamed;

public abstract class NamedValue {
    public final String label;

    public NamedValue(String label) {
        this.label = label;
    }
}
