/*
 * Node kind that computes a value from density and parent data.
 */
package unnamed;

public interface NodeModifier extends ModifierNodeKind {
   Object modify(DensityScope density, Object parentData);
}
