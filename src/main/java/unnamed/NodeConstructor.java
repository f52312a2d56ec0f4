package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Constructor (the layout node factory); DEFAULT hands on to the real one. */
public interface NodeConstructor extends NodeSupplier {
    NodeConstructor DEFAULT = () -> ComposeUiNode.Companion.getConstructor().invoke();
}
