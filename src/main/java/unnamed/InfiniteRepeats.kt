// animation-core's infiniteRepeatable for Java callers (its JVM name is mangled: StartOffset is a value class).
package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

object InfiniteRepeats {

    /** infiniteRepeatable(animation, repeatMode) from the start (no start offset). */
    @JvmStatic
    fun <T> of(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, repeatMode)
}
