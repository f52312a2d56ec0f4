package unnamed;

/** The ComposeUiNode setters under other names: the ones of NodeSetters. */
public final class SetterKeys {

    public static final ob0 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final ob0 setLocalScope = NodeSetters.SET_LOCALS;
    public static final ob0 setHash = NodeSetters.SET_KEY_HASH;
    public static final ob0 setModifier = NodeSetters.SET_MODIFIER;

    private SetterKeys() {
    }
}
