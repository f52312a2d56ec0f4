// A node a factory builds for another node to delegate to (ui's DelegatableNode).
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface DelegateNode extends DelegatableNode {
}
