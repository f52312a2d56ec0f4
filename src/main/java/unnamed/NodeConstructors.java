/*
 * Two aliases for the default layout node factory; either name returns the same shared
 * constructor.
 */
package unnamed;

/** ComposeUiNode.Constructor under other names: NodeConstructor.DEFAULT. */
public final class NodeConstructors {

    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.DEFAULT;
    public static final NodeConstructor nodeFactory = NodeConstructor.DEFAULT;

    private NodeConstructors() {
    }
}
