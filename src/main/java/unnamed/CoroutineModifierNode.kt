@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinator

class CoroutineModifierNode : Modifier.Node(), PointerInputHandler, PlacementListener {
    var delegateState: StateDelegate? = null
    var hasBeenPlaced = false

    override fun handlePointerInput(nodeCoordinator: NodeCoordinator, boundsProvider: BoundsProvider, continuation: Continuation2): Any? {
        // The kind 7 task is handed to the bounds request as its local bounds source.
        val localBounds = MultiActionTask(this, nodeCoordinator, boundsProvider, 7.toByte())
        return ActionRunner.runScoped(BoundsRequestTask(this, nodeCoordinator, boundsProvider, localBounds, null), continuation)
    }


    override fun onPlaced(nc: PlacementCoordinates) {
        hasBeenPlaced = true
    }

    override val shouldAutoInvalidate = false


    companion object {
        /**
         * Returns the bounds from [boundsProvider] moved by the origin of [coordinator]'s box in this
         * node's coordinates, or null while the node is not placed or [coordinator] is detached.
         */
        @JvmStatic
        fun computeIntersection(
            node: CoroutineModifierNode,
            coordinator: NodeCoordinator,
            boundsProvider: BoundsProvider
        ): RectBounds? {
            // Both node.isAttached and hasBeenPlaced must hold. hasBeenPlaced is set only in onPlaced, so an
            // unplaced node yields null.
            if (node.isAttached) {
                if (node.hasBeenPlaced) {
                    val nodeCoordinates = NodeUtils.requireCoordinator(node)

                    return coordinator
                        .takeIf { it.tail.isAttached }
                        ?.let {
                            // A null result from the provider gives null rather than bounds at the
                            // origin.
                            val coords = (boundsProvider.provide() as RectBounds?) ?: return null
                            nodeCoordinates.localBoundingBoxOf(it, false).topLeft.let(coords::offsetBy)
                        }
                }
            }
            return null
        }
    }
}
