package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

/** DelegatableNode lookups: requireCoordinator(node) is the node's LayoutCoordinates. (requireNode, the LayoutNode, is internal to Compose and not filled.) */
object NodeUtils {
    @JvmStatic fun requireCoordinator(node: DelegatableNode): LayoutCoordinates = node.requireLayoutCoordinates()
}
