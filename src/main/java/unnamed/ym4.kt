// A flow that never completes (R8 name ym4); j collects it from a state machine, or, as the suspend j, any flow from Kotlin.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ym4 : yj1 {

    companion object {

        @JvmStatic
        fun j(flow: ym4, collector: FlowCollector<*>, continuation: Any?): Any? = flow.a(collector, continuation)

        /** Collects flow into collector (flow.collect(collector)). */
        @Suppress("UNCHECKED_CAST")
        suspend fun j(flow: Flow<*>, collector: FlowCollector<*>) {
            (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
        }
    }
}
