// Names CoroutineModifierNode (Compose foundation's bring-into-view responder node) uses: its placement callback and coordinates, its responder, and the request it runs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

typealias PlacementListener = androidx.compose.ui.node.LayoutAwareModifierNode

typealias PlacementCoordinates = androidx.compose.ui.layout.LayoutCoordinates

/** The scroll container that brings this node's requests into view. */
typealias StateDelegate = ScrollIntoViewNode

/**
 * The request a responder node runs for a child's bounds: the parent responder (the nearest
 * PointerInputHandler above [node] in its modifier chain) is asked to bring [parentBounds] (the
 * child's bounds as this node reports them to its parent) into view, started undispatched as
 * Compose does.
 */
@Suppress("UNUSED_PARAMETER")
fun BoundsRequestTask(
    node: Modifier.Node,
    childCoordinator: NodeCoordinator,
    bounds: BoundsProvider,
    parentBounds: BoundsSupplier,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    var ancestor = node.parent
    while (ancestor != null && ancestor !is PointerInputHandler) {
        ancestor = ancestor.parent
    }
    val target = ancestor as PointerInputHandler?
    if (target != null) {
        val coordinator = node.requireLayoutCoordinates() as NodeCoordinator
        launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                target.handlePointerInput(coordinator, BoundsProvider { parentBounds.run() }, ResumeFrame(cont))
            }
        }
    }
}
