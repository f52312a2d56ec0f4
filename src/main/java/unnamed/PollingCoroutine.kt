package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class PollingCoroutine private constructor(
    private val kind: Byte,
    private val immediate: Boolean
) : suspend (Any?) -> Unit {

    /**
     * Kind 0 publishes the flag.
     */
    constructor(immediate: Boolean) : this(0, immediate)

    /**
     * Kind 1 runs the frame loop; the flag is unused.
     */
    constructor() : this(1, false)

    override suspend fun invoke(arg: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Publishes the captured flag under its key.
                val owner = arg as NodeScope
                owner.properties.put(StateKeys.flagKey) { immediate }
            }

            else -> {
                // Waits frame after frame for as long as the scope is active.
                val s = arg as CoroutineScope
                // Returns once the scope's job is no longer active.
                while (JobUtils.hasActive(s.coroutineContext)) {
                    ComposeRuntime.frameClock(coroutineContext).withFrameNanos(FrameAction(9))
                }
            }
        }
    }
}
