package unnamed;

/** The ComposeUiNode setters under other names: the ones of NodeSetters. */
public final class NodeProperties {

    public static final ob0 measurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final ob0 locals = NodeSetters.SET_LOCALS;
    public static final ob0 id = NodeSetters.SET_KEY_HASH;
    public static final ob0 modifier = NodeSetters.SET_MODIFIER;

    private NodeProperties() {
    }
}
