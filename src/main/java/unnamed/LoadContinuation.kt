/*
 * Links a Compose state and a loader in the direction chosen by kind. Kind 0 collects a flow
 * observed from target into a forwarder over loader. Any other kind collects a transform of
 * loader.state into a forwarder over target.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class LoadContinuation(
    val loader: BackendSource,
    val target: MutableState<Any?>,
    val kind: Byte,
) {

    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val api = FlowBuilders.observe(StateReader(target, 0))
                api.collect(StateForwarder(loader, 13))
            }
            else -> {
                val api = FlowOperators.transform(MappedFlow(loader.state, 5))
                api.collect(StateForwarder(target, 14))
            }
        }
    }
}
