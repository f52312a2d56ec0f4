// The source whose flow BranchingCoroutine case 7 collects once c has finished (R8 name na1).
package unnamed

interface na1 {
    val h: FlowSource

    fun c(continuation: Any?): Any?

    interface FlowSource {
        fun m(): Any?
    }
}
