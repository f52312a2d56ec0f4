// An update request that BranchingCoroutine case 5 runs against a kn0 store (R8 name av2).
package unnamed

interface av2 {
    /** The transform to apply. */
    val a: Any?

    /** The state the request was made against. */
    val c: Any?

    /** The caller's coroutine context. */
    val d: Any?
}
