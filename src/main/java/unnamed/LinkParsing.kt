// Parsing of a markdown link's text ([...], brackets balanced) and the whitespace test of link destinations.
package unnamed

object LinkParsing {

    /**
     * The link text that starts at cursor's '[': the cursor on its closing ']', a LINK_TEXT node over
     * both brackets, and the inside as a range to parse further. Null when cursor is not on '[' or
     * the brackets never close.
     */
    @JvmStatic
    fun parseLinkText(cursor: TokenCursor): ParseResult? {
        if (cursor.tokenType() != TokenKinds.LBRACKET) return null
        val startIndex = cursor.index
        var depth = 1
        var at = cursor.advance()
        while (at.tokenType() != null) {
            val type = at.tokenType()
            if (type == TokenKinds.RBRACKET) {
                depth--
                if (depth == 0) break
            } else if (type == TokenKinds.LBRACKET) {
                depth++
            }
            at = at.advance()
        }
        if (at.tokenType() != TokenKinds.RBRACKET) return null
        val endIndex = at.index
        return ParseResult(
            at,
            listOf(NodeSpan(startIndex..endIndex + 1, ElementKinds.LINK_TEXT)),
            listOf(startIndex + 1..endIndex),
        )
    }

    /** Whitespace that ends a link destination: space, tab, line breaks and form feed. */
    @JvmStatic
    fun isSpaceChar(c: Char): Boolean = c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\u000c'
}
