// The scrollable modifier node whose fling BranchingCoroutine case 0 runs (R8 name k6).
package unnamed

import androidx.compose.ui.node.DelegatableNode

interface k6 : DelegatableNode {
    /** Whether scrolling is reversed; null leaves it to the layout direction. */
    val T: Boolean?

    /** The node's scroll orientation. */
    val x: ud3

    /** Flings by amount along the orientation; COROUTINE_SUSPENDED or the result. */
    fun D1(amount: Float, continuation: Any?): Any?
}
