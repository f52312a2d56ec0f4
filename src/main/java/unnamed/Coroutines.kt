@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS as noThreadElements
import kotlinx.coroutines.internal.restoreThreadContext as restoreContext
import kotlinx.coroutines.internal.updateThreadContext as updateContext
import kotlinx.coroutines.job

/**
 * R8-merged static holder of kotlinx.coroutines functions: a block run in its own coroutineScope, the
 * context's Job, and the thread-context bookkeeping of a dispatched continuation.
 */
object Coroutines {
    @JvmField
    val NO_THREAD_ELEMENTS: Any = noThreadElements

    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? = updateContext(context, countOrElement)

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) = restoreContext(context, oldState)

    /** context.job. */
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job

    /**
     * coroutineScope(block) called the way compiled code calls a suspend function: with the caller's
     * continuation, returning the result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun coroutineScope(block: Any, continuation: Continuation<*>): Any? =
        (Coroutines::scoped as (Any, Continuation<*>) -> Any?)(block, continuation)

    @Suppress("UNCHECKED_CAST")
    private suspend fun scoped(block: Any): Any? = kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** Runs the block and returns its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runSuspend(block: suspend () -> Any?): T = block() as T

    /** coroutineScope { block() }. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runScoped(block: suspend () -> Any?): T = kotlinx.coroutines.coroutineScope { block() } as T

    /** coroutineScope { block() }. */
    suspend fun <T> runInScope(block: suspend () -> Any?): T = runScoped(block)

    /** coroutineScope { block() }. */
    suspend fun <T> runBlockInScope(block: suspend () -> Any?): T = runScoped(block)
}
