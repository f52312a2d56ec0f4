// The block TaskHolder.observe runs in its marked context: it runs the observer's action (an ActionContinuation, a suspend () -> Any?) there.
package unnamed

import kotlinx.coroutines.CoroutineScope

/** action is an ActionContinuation; holder (a TaskHolder), current and loading are the holder and its state (cached value, load in progress) when observe began. */
class GuardedRunner(
    @JvmField val holder: Any,
    @JvmField val current: Any?,
    @JvmField val loading: Boolean,
    private val action: suspend () -> Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = action()
}
