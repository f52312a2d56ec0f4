// A store whose updates BranchingCoroutine case 5 runs (R8 name kn0).
package unnamed

interface kn0 {
    /** The store's current state. */
    val g: StateCell

    /** Waits until the state has been read; COROUTINE_SUSPENDED or the result. */
    fun g(continuation: Any?): Any?

    /** The runner that serialises the store's writes. */
    fun d(): Runner

    interface StateCell {
        fun k(): wy4
    }

    interface Runner {
        fun b(block: Any?, continuation: Any?): Any?
    }
}
