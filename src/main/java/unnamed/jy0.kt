// A message's footer as a row of the dialog's list ("<id>/footer"): a its key, b the message, c the turn a rating goes to, d whether it is dimmed.
package unnamed

class jy0(
    @JvmField val a: String,
    @JvmField val b: ChatMessage,
    @JvmField val c: String?,
    @JvmField val d: Boolean,
) : MessageItem(b, d, c), ChatItem {
    override fun getKey(): String = a

    // The footer follows its message's other rows.
    override fun isStartsMessage(): Boolean = false
}
