package unnamed;

/** The ComposeUiNode setters under other names: the ones of NodeSetters. */
public final class ComposeSetters {

    public static final ob0 STYLE = NodeSetters.SET_MEASURE_POLICY;
    public static final ob0 SCOPE = NodeSetters.SET_LOCALS;
    public static final ob0 MODIFIER = NodeSetters.SET_MODIFIER;
    public static final ob0 KEY = NodeSetters.SET_KEY_HASH;

    private ComposeSetters() {
    }
}
