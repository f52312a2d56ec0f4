// The row telling how a turn ended ("<id>/end"): a its key, b the turn's ending, c whether it starts its message.
package unnamed

data class hy0(@JvmField val a: String, @JvmField val b: Any, @JvmField val c: Boolean) : ChatItem {
    override fun getKey(): String = a

    override fun isStartsMessage(): Boolean = c
}
