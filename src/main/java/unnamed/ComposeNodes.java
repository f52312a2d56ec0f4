// ComposeUiNode.Constructor under the names layout files read it by: NodeConstructor.DEFAULT.
package unnamed;

public final class ComposeNodes {

    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.DEFAULT;

    public static final NodeConstructor factory = NodeConstructor.DEFAULT;

    private ComposeNodes() {
    }
}
