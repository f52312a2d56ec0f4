// The markdown element types of inline links.
package unnamed

object ElementKinds {
    @JvmField
    val INLINE_LINK = TokenType("INLINE_LINK")

    @JvmField
    val LINK_TEXT = TokenType("LINK_TEXT")

    @JvmField
    val LINK_DESTINATION = TokenType("LINK_DESTINATION")

    @JvmField
    val LINK_TITLE = TokenType("LINK_TITLE")
}
