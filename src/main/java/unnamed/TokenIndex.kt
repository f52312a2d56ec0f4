// A precomputed index of a markdown token stream: where a run that starts at a cursor ends, by the token types that close it.
package unnamed

interface TokenIndex {
    /** Token types that open a link text. */
    val startTypes: IntArray

    /** For each opening token type, the (lazily built) types that close it. */
    val closingTypes: Map<TokenType, LazyValue>

    /** The (lazily built) types that end a link destination. */
    val destinationTypes: LazyValue

    /** The cursor on the token that ends the run from cursor, or null; mode 1 includes the closing token. */
    fun findEnd(cursor: TokenCursor, types: IntArray, mode: Int): TokenCursor?
}
