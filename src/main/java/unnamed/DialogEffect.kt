// The dialog screen's effect and loader blocks as the runtime starts them: a (scope, completion) function that runs [run].
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** LaunchedEffect calls the block as invoke(scope, completion); i starts [run] on that completion. */
abstract class DialogEffect : jo1 {
    abstract suspend fun run(scope: CoroutineScope): Any?

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any? =
        suspend { run(first as CoroutineScope) }.startCoroutineUninterceptedOrReturn(second as Continuation<Any?>)
}
