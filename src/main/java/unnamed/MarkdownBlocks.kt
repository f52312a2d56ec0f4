// The markdown block-parsing pieces LinkSuggestionParser (an HTML block) is built on: lines and positions, container constraints, block parsers and their productions.
package unnamed

/** The text being parsed, as lines (without their line breaks). */
class LineDocument(@JvmField val lines: ArrayList<String>) {
    /** The global offset where a line starts. */
    fun lineStart(index: Int): Int {
        var offset = 0
        for (i in 0 until index) offset += lines[i].length + 1
        return offset
    }
}

/**
 * A position in the document: line lineIndex (its text), localOffset in it (-1 is the line break before the line)
 * and globalOffset in the whole document.
 */
class LinePosition(@JvmField val document: LineDocument, @JvmField val lineIndex: Int, @JvmField val localOffset: Int) {
    @JvmField
    val text: CharSequence = document.lines[lineIndex]

    @JvmField
    val globalOffset: Int = document.lineStart(lineIndex) + localOffset

    /** Where the next line begins (the break ending this line), or the end of the document. */
    fun nextLineOffset(): Int = document.lineStart(lineIndex) + text.length

    /** The start of the next line, null on the last line. */
    fun nextPosition(): LinePosition? = if (lineIndex + 1 < document.lines.size) LinePosition(document, lineIndex + 1, -1) else null
}

/** The containers a block sits in, as the indent (characters) they take from the start of each line. */
class BlockConstraints(@JvmField val indent: Int) {
    /** The constraints the line at the position still satisfies: the containers its leading blanks reach. */
    fun applyTo(position: LinePosition): BlockConstraints {
        val line = position.text
        var blanks = 0
        while (blanks < line.length && blanks < indent && line[blanks] == ' ') blanks++
        return if (blanks >= indent) this else BlockConstraints(blanks)
    }

    override fun equals(other: Any?): Boolean = other is BlockConstraints && other.indent == indent

    override fun hashCode(): Int = indent
}

/** Checks on a line under constraints; kind 3: the line is blank inside the containers. */
class ConstraintCheck(private val constraints: BlockConstraints, private val kind: Byte) : (LinePosition) -> Boolean {
    override fun invoke(position: LinePosition): Boolean {
        require(kind == 3.toByte()) { "unknown check $kind" }
        val applied = constraints.applyTo(position)
        val eaten = SignatureWriter.indentOf(applied, position.text)
        return SignatureWriter.matches(applied, constraints) && position.text.subSequence(eaten, position.text.length).isBlank()
    }
}

/** What a block parser does with a line: CLOSE ends the block, KEEP keeps it open. */
enum class ParseStep { CLOSE, KEEP }

/** A range of text offsets in a production (start..end, step 1). */
class TokenRange(start: Int, end: Int, step: Int) {
    @JvmField
    val range: IntRange = IndexRange(start, end, step)

    companion object {
        @JvmField
        val EMPTY: IntRange = IntRange.EMPTY
    }
}

/** A node a block produces: its range and type (a NodeSpan, a final class). */
class TokenSpan(range: TokenRange, type: TokenType) {
    @JvmField
    val node: NodeSpan = NodeSpan(range.range, type)
}

/** The nodes the block parsers produce, in order (items). */
class ProductionHolder {
    @JvmField
    val items: MutableList<Any?> = ArrayList()
}

/** The mark a block parser opens in the productions: where its nodes begin. */
class ProductionProvider(@JvmField val holder: ProductionHolder) {
    @JvmField
    val start: Int = holder.items.size
}

/**
 * A markdown block parser: its constraints and its mark in the productions; canContinue, findEndPosition (the next
 * offset it looks at), getMarker (the block's type), isInterruptible and tryParseStart (per line) are the block's.
 */
abstract class BlockParser(@JvmField val constraints: BlockConstraints, @JvmField val marker: ProductionProvider) {
    abstract fun canContinue(position: LinePosition): Boolean

    abstract fun findEndPosition(position: LinePosition): Int

    abstract fun getMarker(): TokenType

    abstract fun isInterruptible(): Boolean

    abstract fun tryParseStart(constraints: BlockConstraints, position: LinePosition): ParseStep
}
