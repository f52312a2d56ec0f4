// A markdown node: the token range it covers and its element type.
package unnamed

data class NodeSpan(val range: IntRange, val type: TokenType)
