// R8-merged dialog statics: rz2.B(message) is a message's text (its text parts in order), as the edit dialog starts from it.
package unnamed

object rz2 {
    @JvmStatic
    fun B(message: ChatMessage): String = message.parts.filterIsInstance<TextChatPart>().joinToString("") { it.text }
}
