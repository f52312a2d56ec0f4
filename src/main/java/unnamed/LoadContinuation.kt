package unnamed

internal class LoadContinuation(
    val loader: BackendSource,
    val target: AuthFlowCoroutine2,
    val kind: Byte,
) {

    suspend operator fun invoke() {
        when (kind.toInt()) {
            // Kind 0 collects target's observed state into loader; any other kind collects
            // loader.state into target.
            0 -> {
                val api = FlowBuilders.observe(StateReader(target, 0))
                api.collect(StateCollector(loader, 13))
            }
            else -> {
                val api = FlowOperators.transform(MappedFlow(loader.state, 5))
                api.collect(StateCollector(target, 14))
            }
        }
    }
}
