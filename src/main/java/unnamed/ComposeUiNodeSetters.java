package unnamed;

/** The ComposeUiNode.Companion setters under other names: the ones of NodeSetters. */
public final class ComposeUiNodeSetters {

    public static final ob0 setModifier = NodeSetters.SET_MODIFIER;
    public static final ob0 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final ob0 setLocalMap = NodeSetters.SET_LOCALS;
    public static final ob0 setKeyHash = NodeSetters.SET_KEY_HASH;

    private ComposeUiNodeSetters() {
    }
}
