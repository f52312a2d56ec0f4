/*
 * Node contract for handling pointer input over a coordinator and bounds, returning through a
 * continuation.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

public interface PointerInputHandler extends NodeDelegate {
    Object handlePointerInput(NodeCoordinator nodeCoordinator, BoundsProvider bounds, Continuation2 continuation);
}
