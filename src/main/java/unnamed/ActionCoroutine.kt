/*
 * Builds suspend lambdas that run a call later, when a coroutine invokes them. Each one captures a
 * node, offset or target and forwards it to a single method. The offset variant first converts the
 * offset through the node's density.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun nodeValueAction(node: o1): suspend (o93) -> Any? = { value ->
    p62.B((node as ye4).Y, value)
}

fun pointerOffsetAction(node: wr1, offset: Long): suspend CoroutineScope.() -> Unit = {
    val pointerScope = node.v
    val density = z00.O(node)
    val x = density.B(g51.a(offset))
    val y = density.B(g51.b(offset))
    // Both coordinates packed into one Long, x in the high 32 bits.
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    pointerScope.n(pw4(packed, kv5.h), kt4(0))
}

fun targetAction(holder: sd, target: o93): suspend CoroutineScope.() -> Unit = {
    holder.a(target, v06.e0)
}

fun nodeTargetAction(node: r85, target: o93): suspend CoroutineScope.() -> Unit = {
    node.C.a(target, v06.e0)
}
