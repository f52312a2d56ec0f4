// R8-merged dialog statics: g30.h(message) is the message's question block still waiting for an answer (findPendingBlock);
// g30.k(messages) the ids of the user's messages that can be edited.
package unnamed

object g30 {
    @JvmStatic
    fun h(message: ChatMessage?): BlockKind? = findPendingBlock(message)

    /** The ids of the user's messages that can be edited (sent again from there): those the server numbered. */
    @JvmStatic
    fun k(messages: List<ChatMessage>): Set<String> =
        messages.filter { it.role == MessageRole.USER && n15.r0(it.id) != null }.mapTo(LinkedHashSet()) { it.id }
}
