// A position in a markdown text's token stream: the token there, its neighbours, and the step to the next one.
package unnamed

interface TokenCursor {
    /** The token's index in the stream. */
    val index: Int

    /** The token's type; null past the end. */
    fun tokenType(): TokenType?

    /** The cursor on the next token. */
    fun advance(): TokenCursor

    /** The next token's type; null at the end. */
    fun nextType(): TokenType?

    /** The character offset characters from the token's start (a NUL outside the text). */
    fun lookupChar(offset: Int): Char
}
