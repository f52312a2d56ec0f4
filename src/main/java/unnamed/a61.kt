// The fling velocity that BranchingCoroutine case 0 reads (R8 name a61): a packed Velocity.
package unnamed

interface a61 {
    val a: Long
}
