// The markdown token types that inline-link parsing reads.
package unnamed

/**
 * Each constant is one shared instance, and TokenType has no equals, so a new TokenType("[") never
 * matches LBRACKET.
 */
object TokenKinds {
    @JvmField
    val LBRACKET = TokenType("[")

    @JvmField
    val RBRACKET = TokenType("]")

    @JvmField
    val LPAREN = TokenType("(")

    @JvmField
    val RPAREN = TokenType(")")

    @JvmField
    val LT = TokenType("<")

    @JvmField
    val GT = TokenType(">")

    @JvmField
    val DOUBLE_QUOTE = TokenType("\"")

    @JvmField
    val SINGLE_QUOTE = TokenType("'")

    /**
     * Named by a word, not a character; it prints as "Markdown:WHITE_SPACE".
     */
    @JvmField
    val WHITE_SPACE = TokenType("WHITE_SPACE")
}
