@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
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

    /** Runs the block and returns its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runSuspend(block: suspend () -> Any?): T = block() as T

    /** coroutineScope { block() }. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runScoped(block: suspend () -> Any?): T = coroutineScope { block() } as T

    /** coroutineScope { block() }. */
    suspend fun <T> runInScope(block: suspend () -> Any?): T = runScoped(block)

    /** coroutineScope { block() }. */
    suspend fun <T> runBlockInScope(block: suspend () -> Any?): T = runScoped(block)
}
