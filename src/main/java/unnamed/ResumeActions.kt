// What ResumeLambda resumes: an owner with a main and an alternate action, each run with the lambda as continuation.
package unnamed

/** An owner of a resumable pair of actions; each returns its result or COROUTINE_SUSPENDED. */
interface ResumeActions {
    fun runAction(continuation: kj0): Any?
    fun runAlternateAction(continuation: kj0): Any?
}
