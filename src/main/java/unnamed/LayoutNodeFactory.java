package unnamed;

/** ComposeUiNode.Constructor under another name: NodeConstructor.DEFAULT. */
public final class LayoutNodeFactory {

    public static final NodeConstructor Constructor = NodeConstructor.DEFAULT;

    private LayoutNodeFactory() {
    }
}
