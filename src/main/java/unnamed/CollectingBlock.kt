// The block FontHelper.runAll hands its runner: copies the blocks to run into a list of the caller's.
package unnamed

/** completion and arity are what the shrunk suspend lambda's constructor took; copying never suspends. */
@Suppress("UNUSED_PARAMETER")
class CollectingBlock(
    private val blocks: List<*>,
    private val collected: ArrayList<Any?>,
    completion: kj0?,
    arity: Int,
) : Func1 {
    override fun invoke(frame: Any?): Any? {
        collected.addAll(blocks)
        return Unit
    }
}
