package unnamed

import kotlin.time.Duration

/** Duration.inWholeMilliseconds, called from Java on a Duration's raw long. */
object w71 {
    @JvmStatic
    @JvmName("e")
    fun e(duration: Duration): Long = duration.inWholeMilliseconds
}

/** Another name of w71.e. */
object TimeUtils {
    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = w71.e(duration)
}
