// A footer action of a message's row, handing the row to its callback: variant 0 copy, 1 retry, 2 edit.
package unnamed

class zy0(@JvmField val a: fo1?, @JvmField val b: ChatItem, @JvmField val variant: Int) : un1 {
    override fun b(): Any {
        // Each variant hands the row to its own callback; a missing callback does nothing.
        when (variant) {
            0, 1, 2 -> a?.k(b)
        }
        return Unit
    }
}
