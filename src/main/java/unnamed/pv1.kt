// The state of a receive loop in BranchingCoroutine case 10 (R8 name pv1): scope i, handler j, channel k,
// counter holder l.
package unnamed

interface pv1 {
    val i: Any?
    val j: Any?
    val k: Any?
    val l: Any?
}
