// The marker row where the dialog's history was compacted: a its key, b whether it starts its message.
package unnamed

data class fy0(@JvmField val a: String, @JvmField val b: Boolean) : ChatItem {
    override fun getKey(): String = a

    override fun isStartsMessage(): Boolean = b
}
