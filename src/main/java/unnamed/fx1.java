// The ComposeUiNode.Companion setters under their shrunk names: p SetModifier, q SetResolvedCompositionLocals,
// r SetMeasurePolicy, s SetCompositeKeyHash (NodeSetters holds them).
package unnamed;

public final class fx1 {

    public static final ob0 p = NodeSetters.SET_MODIFIER;
    public static final ob0 q = NodeSetters.SET_LOCALS;
    public static final ob0 r = NodeSetters.SET_MEASURE_POLICY;
    public static final ob0 s = NodeSetters.SET_KEY_HASH;

    private fx1() {
    }
}
