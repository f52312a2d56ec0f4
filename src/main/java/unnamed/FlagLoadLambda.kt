package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes [repository] with the key held in [stateHolder]. Variant 0 refreshes only while
 * no data is loaded yet; any other variant always refreshes.
 */
class FlagLoadLambda(
    private val repository: SettingsRefresher,
    private val stateHolder: StateHolder3<FlagState>,
    private val variant: Byte,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                // Variant 0 skips the refresh once data is present, so it only fills an empty
                // state.
                if (stateHolder.value.data == null) {
                    val key = stateHolder.value.key
                    repository.refresh(key)
                }
            }
            else -> {
                val key = stateHolder.value.key
                repository.refresh(key)
            }
        }
    }
}
