// Merged flows (R8 name u70): selector 1 collects the wrapped flow for source.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class u70(private val flow: Any?, private val source: Any?, private val selector: Byte) : yj1 {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (flow as Flow<Any?>).collect(collector)
    }
}
