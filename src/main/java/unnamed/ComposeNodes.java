// ComposeUiNode.Constructor under the name one layout file reads it by: NodeConstructor.DEFAULT.
package unnamed;

public final class ComposeNodes {

    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.DEFAULT;

    private ComposeNodes() {
    }
}
