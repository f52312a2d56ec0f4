package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class ActiveFlowCollector(
    private val block: suspend (PreferenceMap) -> Any?,
    private val mode: Byte,
) {
    /**
     * Mode 0 freezes and returns the map the block produced; any other mode ignores the block's
     * return value and returns the edited copy.
     */
    suspend operator fun invoke(preferences: PreferenceMap): PreferenceMap = when (mode) {
        0.toByte() -> {
            // Run the transform, then freeze what it returned
            val result = block(preferences) as PreferenceMap
            (result.frozen.value as AtomicBoolean).set(true)
            result
        }
        else -> {
            // Let the block edit a mutable copy of the current entries
            val copy = PreferenceMap(LinkedHashMap(preferences.asMap()), false)
            block(copy)
            copy
        }
    }
}
