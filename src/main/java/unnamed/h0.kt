package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1

/**
 * kotlinx.coroutines' DeferredCoroutine: a coroutine whose result is awaited. The library keeps its
 * own class private, so the app's zr0 stands on this one, built on the public AbstractCoroutine.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
abstract class h0<T>(context: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(context, true, active), Deferred<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T>
        get() = onAwaitInternal as SelectClause1<T>

    override fun getCompleted(): T {
        check(isCompleted) { "This job has not completed yet" }
        getCompletionExceptionOrNull()?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private var value: Any? = null

    override fun onCompleted(value: T) {
        this.value = value
    }
}
