// The spend screen's load as a coroutine body for FlowUtils.launch: FlagLoadLambda (variant 0 fills an empty screen,
// others reload the period shown) under the suspend-lambda shape the Java callers build (completion, selector).
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlagLoadTask(
    private val refresher: SettingsRefresher,
    private val state: StateHolder3<FlagState>,
    completion: Any?,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        FlagLoadLambda(refresher, state, variant)(scope)
        return Unit
    }
}
