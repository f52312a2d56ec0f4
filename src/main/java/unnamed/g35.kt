@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: v is invokeSuspend (given the
 * raw result), s and t are the one- and two-argument create (completion first). The stdlib keeps
 * SuspendLambda internal, hence the suppression.
 */
abstract class g35(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), kj0 {

    /** The frame's context (ContinuationImpl's context field under its shrunk name). */
    val i: CoroutineContext
        get() = context

    abstract fun v(result: Any?): Any?

    open fun s(completion: kj0?): kj0 =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun t(completion: kj0?, value: Any?): kj0 =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun invokeSuspend(result: Result<Any?>): Any? = v(result.value)

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        s(kj0.of(completion as Continuation<Any?>)) as Continuation<Unit>

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        t(kj0.of(completion as Continuation<Any?>), value) as Continuation<Unit>
}
