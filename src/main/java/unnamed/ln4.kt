// A sheet that BranchingCoroutine case 8 expands (c) or hides (g) (R8 name ln4).
package unnamed

interface ln4 {
    fun c(continuation: Any?): Any?

    fun g(continuation: Any?): Any?
}
