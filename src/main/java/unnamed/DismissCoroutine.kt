// The suspend block that dismisses a DismissibleState (selector 1), launched from MultiActionTask.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DismissCoroutine(private val state: DismissibleState, completion: Continuation<*>?, private val selector: Byte) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { state.dismiss() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
