// The activity row's ticker (LaunchedEffect body): sets the clock to the current time once a second while shown.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** kind 0: the activity row's clock. The continuation argument is the compiled lambda's and is not used. */
class wy0(private val now: sg3, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) : jo1 {

    private val body: suspend (CoroutineScope) -> Unit = {
        while (true) {
            delay(1000)
            now.longValue = System.currentTimeMillis()
        }
    }

    /** (scope, continuation): runs the body; it suspends until the effect leaves the composition. */
    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(first, second)
}
