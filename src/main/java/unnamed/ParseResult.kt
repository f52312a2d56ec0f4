// The outcome of a markdown inline parse step: where it stopped, the nodes it made, and the ranges left to parse further.
package unnamed

class ParseResult(
    @JvmField val cursor: TokenCursor,
    @JvmField val nodes: List<NodeSpan>,
    @JvmField val deferred: List<IntRange>,
)
