// The target whose d BranchingCoroutine runs once a job has ended (R8 name lu3).
package unnamed

interface lu3 {
    fun d(continuation: Any?): Any?
}
