package unnamed;

import androidx.compose.ui.node.DelegatableNode;

/** androidx.compose.ui.node.DelegatableNode as the app's node interfaces extend it. */
public interface NodeDelegate extends DelegatableNode {
}
