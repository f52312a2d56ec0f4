// R8-merged dialog statics: g30.h(message) is the message's question block still waiting for an answer (findPendingBlock).
package unnamed

object g30 {
    @JvmStatic
    fun h(message: ChatMessage?): BlockKind? = findPendingBlock(message)
}
