// Merged flow collectors (R8 name da): selector 16 writes each value into a state, 0 and 1 hand it on
// to a g32.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class da(private val target: Any?, private val selector: Byte) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (selector.toInt()) {
            16 -> (target as f13<Any?>).value = value
            else -> (target as g32).v(value)
        }
    }
}
