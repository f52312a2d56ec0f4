package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinator

class CoroutineModifierNode : Modifier.Node(), PointerInputHandler, PlacementListener {
    var delegateState: StateDelegate? = null
    var isAttached = false

    override suspend fun handlePointerInput(nodeCoordinator: NodeCoordinator, boundsProvider: BoundsProvider) {
        // The kind 7 task is handed to the bounds request as its local bounds source.
        val localBounds = MultiActionTask(this, nodeCoordinator, boundsProvider, 7.toByte())
        ActionRunner.runScoped(BoundsRequestTask(this, nodeCoordinator, boundsProvider, localBounds, null))
    }


    override fun onPlaced(nc: PlacementCoordinates) {
        isAttached = true
    }

    override fun X0() = false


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
            // Both node.u and isAttached must hold. isAttached is set only in onPlaced, so an
            // unplaced node yields null.
            if (node.u) {
                if (node.isAttached) {
                    val nodeCoordinates = NodeUtils.requireCoordinator(node)

                    return coordinator
                        .takeIf { it.tail.u }
                        ?.let {
                            // A null result from the provider gives null rather than bounds at the
                            // origin.
                            val coords = (boundsProvider.provide() as RectBounds?) ?: return null
                            nodeCoordinates.P(it, false).origin().let(coords::offsetBy)
                        }
                }
            }
            return null
        }
    }
}
