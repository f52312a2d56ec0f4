// The suspend lambda that ShowAction launches (selector = screen: 1 computer, 4 project, 5 secrets, 6 built-in skill, 7 skill editor): shows a message in the screen's snackbar.
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Launched through FlowUtils.launch as a (CoroutineScope, Continuation) -> Any? block: every
 * screen shows [message] as it is, so the selector only tells which screen launched it.
 */
class ShowMessageAction(
    private val sink: SnackbarHostState,
    private val message: String,
    private val context: Context,
    private val resources: Resources,
    private val completion: Continuation<*>?,
    private val selector: Byte,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { sink.showSnackbar(message) }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
