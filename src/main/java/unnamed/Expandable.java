/*
 * Single-method contract reporting whether an implementer is currently expanded.
 */
package unnamed;

public interface Expandable {
    boolean isExpanded();
}
