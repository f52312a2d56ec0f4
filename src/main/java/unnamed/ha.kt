// The holder whose i() gives the flow that BranchingCoroutine case 1 collects (R8 name ha).
package unnamed

interface ha {
    var c: Any?

    fun i(): Any?
}
