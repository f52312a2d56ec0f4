package unnamed;

/** ComposeUiNode.Constructor under the names the layout code reads it by: NodeConstructor.DEFAULT. */
public final class NodeFactories {

    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.DEFAULT;
    public static final NodeConstructor CREATE = NodeConstructor.DEFAULT;
    public static final NodeConstructor DEFAULT = NodeConstructor.DEFAULT;
    public static final NodeConstructor constructor = NodeConstructor.DEFAULT;

    private NodeFactories() {
    }
}
