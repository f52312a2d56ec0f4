/*
 * Each call to g builds a fresh instance, gives it the cleanup task or the ClosableFile receiver,
 * and immediately calls its v with xm5.a. The first v call does the work and sets started, so any
 * later call is handled as a resume. Kind 0 runs the task with this instance as continuation and
 * returns the suspended marker if the task suspends, else xm5.a. Kind 1 returns whatever z00.T
 * gives back for the scope's context and a ScopedCall, and a resume returns the delivered result.
 */
package unnamed

/**
 * Suspend block of three arguments: kind 0 runs a cleanup task, kind 1 runs a call
 * in the context of a scope that must still be open.
 */
class ScopeLaunchContinuation : g35, ko1 {
    var started: Boolean = false
    val kind: Byte
    var block: Any? = null

    constructor(task: CleanupTask, completion: kj0?) : super(3, completion) {
        kind = 0
        block = task
    }

    /**
     * Kind 1 leaves block null, so it must be set to a ClosableFile before v runs, as g does.
     */
    constructor(arity: Int, completion: kj0?) : super(arity, completion) {
        kind = 1
    }

    override fun g(receiver: Any?, value: Any?, completion: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                return ScopeLaunchContinuation(block as CleanupTask, completion as kj0?).v(xm5.a)
            }
            else -> {
                val scope = receiver as ClosableFile
                val launch = ScopeLaunchContinuation(3, completion as kj0?)
                launch.block = scope
                return launch.v(xm5.a)
            }
        }
    }

    override fun v(result: Any?): Any? {
        val suspended: Any = xk0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    id3.K(result)
                } else {
                    id3.K(result)
                    val task = block as CleanupTask
                    started = true
                    if (task.run(this) === suspended) {
                        return suspended
                    }
                }
                return xm5.a
            }
            else -> {
                if (started) {
                    if (started) {
                        id3.K(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    id3.K(result)
                    val scope = block as ClosableFile
                    started = true
                    // A closed scope goes to Errors.illegalState instead, after which v returns
                    // null.
                    if (!scope.closed.get()) {
                        return z00.T(scope.context, ScopedCall(scope, null, 3), this)
                    }
                    Errors.illegalState("This scope has already been closed.")
                }
                return null
            }
        }
    }
}
