// A user's message as a row of the dialog's list: a its id (the row's key), b the message, c whether it falls in the usage window.
package unnamed

data class ny0(@JvmField val a: String, @JvmField val b: ChatMessage, @JvmField val c: Boolean) : ChatItem {
    override fun getKey(): String = a

    // A user's message is one row, so it always starts its message.
    override fun isStartsMessage(): Boolean = true
}
