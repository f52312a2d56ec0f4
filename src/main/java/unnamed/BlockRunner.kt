// Runs a suspend block (given as a function of its frame) on the caller's behalf, e.g. under a lock: COROUTINE_SUSPENDED or the block's result.
package unnamed

fun interface BlockRunner {
    fun run(block: Func1, frame: kj0): Any?
}
