// A file published into an answer as a row of the dialog's list: a its key, b the file part, c whether it starts its message.
package unnamed

data class iy0(@JvmField val a: String, @JvmField val b: ImageChatPart, @JvmField val c: Boolean) : ChatItem {
    override fun getKey(): String = a

    override fun isStartsMessage(): Boolean = c
}
