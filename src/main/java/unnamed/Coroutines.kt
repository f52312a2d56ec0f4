@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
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
 * context's Job, and the thread-context bookkeeping of a dispatched continuation; and material3's filled
 * and text buttons with the parameters the shrunk callers pass.
 */
object Coroutines {
    /** A repository call's value; a failure throws what it failed with (ApiResult.getOrThrow). */
    @JvmStatic
    fun <T> unwrap(result: ApiResult<T>): T = result.getOrThrow()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: Result<T>): T = (result as ApiResult<T>).getOrThrow()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: RepoResult<T>): T = (result as ApiResult<T>).getOrThrow()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: DataOutcome<T>): T = (result as ApiResult<T>).getOrThrow()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: PageResult<T>): T = (result as ApiResult<T>).getOrThrow()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: ResultResponse<T>): T = (result as ApiResult<T>).getOrThrow()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> unwrap(result: RepositoryResult<T>): T = (result as ApiResult<T>).getOrThrow()

    /** The value of a call typed Any (an ApiResult). */
    @JvmStatic
    fun unwrap(result: Any?): Any? = (result as ApiResult<*>).getOrThrow()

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

    /** coroutineScope { block() } for a block run for its effect. */
    @JvmName("runBlockInScopeUnit")
    suspend fun runBlockInScope(block: suspend () -> Unit): Unit = runScoped<Any?>(block).let { }

    /** material3's Button. */
    @JvmStatic
    @Composable
    fun filledButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = ButtonDefaults.shape,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
        border: BorderStroke? = null,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content)
    }

    /** material3's TextButton. */
    @JvmStatic
    @Composable
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = ButtonDefaults.textShape,
        colors: ButtonColors = ButtonDefaults.textButtonColors(),
        elevation: ButtonElevation? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        TextButton(onClick, modifier, enabled, shape, colors, elevation, null, ButtonDefaults.TextButtonContentPadding, null, content)
    }

    /** The value of a call made as a kotlin.Result (what it threw is rethrown). */
    @JvmName("unwrapResult")
    fun <T> unwrap(result: kotlin.Result<T>): T = result.getOrThrow()

    /** coroutineScope { block() } for a block run for its effect. */
    @JvmName("runInScopeUnit")
    suspend fun runInScope(block: suspend () -> Unit): Unit = runScoped<Any?>(block).let { }
}
