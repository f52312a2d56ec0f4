package unnamed;

/** LayoutNode's Constructor (ComposeUiNode.Constructor) as a Java file reads it: NodeConstructor.DEFAULT. */
public final class LayoutNode {

    public static final NodeConstructor Constructor = NodeConstructor.DEFAULT;

    private LayoutNode() {
    }
}
