/*
 * Clears the holder when started is true. Separately, it writes the current API settings into the
 * holder every 30 seconds until the coroutine is cancelled.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class PeriodicRefresher {
    suspend fun clearOnStart(started: Boolean, holder: StateHolder<Any?>) {
        if (started) holder.setValue(null)
    }

    suspend fun refreshForever(
        holder: StateHolder<Any?>
    ): Nothing {
        while (true) {
            delay(30.seconds)
            holder.setValue(ApiSettings.current())
        }
    }
}
