// A message's text for the clipboard: its text parts, in order, a blank line between them.
package unnamed

object MessageTexts {

    /** The text parts joined by blank lines; "" when the message has no text (no copy button then). */
    @JvmStatic
    fun copyText(message: ChatMessage): String =
        message.parts.filterIsInstance<TextChatPart>().map { it.text.trim() }.filter { it.isNotEmpty() }.joinToString("\n\n")
}
