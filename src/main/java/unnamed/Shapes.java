// The ComposeUiNode.Companion setters under the names one layout file reads them by (NodeSetters').
package unnamed;

public final class Shapes {

    public static final ob0 topShape = NodeSetters.SET_MODIFIER;
    public static final ob0 startShape = NodeSetters.SET_MEASURE_POLICY;
    public static final ob0 bottomShape = NodeSetters.SET_LOCALS;
    public static final ob0 endShape = NodeSetters.SET_KEY_HASH;

    private Shapes() {
    }
}
