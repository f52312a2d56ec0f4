// A block of questions in an answer as a row of the dialog's list: a its key, b the block, c whether it starts its message.
package unnamed

data class ly0(@JvmField val a: String, @JvmField val b: BlockKind, @JvmField val c: Boolean) : ChatItem {
    override fun getKey(): String = a

    override fun isStartsMessage(): Boolean = c
}
