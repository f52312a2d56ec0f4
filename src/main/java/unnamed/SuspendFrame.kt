// The Continuation part of SuspendBlock: a frame that runs its steps through a real ContinuationImpl.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.Result
import kotlin.coroutines.intrinsics.intercepted

/**
 * Kotlin sees the real SuspendLambda's invokeSuspend and resumeWith as taking a Result, which the
 * app's frames (declaring invokeSuspend(Any?)) do not override. This frame is a Continuation whose
 * body is invokeSuspend(Any?): each resume is dispatched by the context's dispatcher (intercepted)
 * and runs the step in a real ContinuationImpl (SuspendFrameStep), which resumes the completion once the
 * body returns without suspending.
 */
abstract class SuspendFrame(
    /** The continuation that receives the body's result. */
    val completion: Continuation<Any?>?,
) : kj0 {

    private val step = SuspendFrameStep(this, completion)

    /** The body from its saved label: a result, or COROUTINE_SUSPENDED. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = step.context

    override fun resumeWith(result: Result<Any?>) {
        step.intercepted().resumeWith(result)
    }
}
