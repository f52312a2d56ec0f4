/*
 * A helper with several roles, where the type byte set by each constructor selects what construct
 * builds and what toString prints. It also supplies centred horizontal and vertical arrangement,
 * byte range copying, logging, a view tag id and zero spacing. Its companion holds static
 * utilities: protocol name filtering and length-prefixed encoding, Typeface selection, text
 * parsing through a DataBuffer, cipher suite registration, and an inline link parser over a token
 * cursor. forJavaName looks up or creates suites in the shared TlsCipherSuite.instances map, and
 * runAll runs a list of suspending blocks as a resumable state machine kept in a RunAllFrame.
 */
package unnamed

import android.graphics.Typeface
import android.util.Log

import com.zalsano.app.plus.R

import java.io.EOFException
import java.util.ArrayList
import java.util.Arrays
import java.util.TreeMap
import java.util.TreeSet

class FontHelper :
    HorizontalArrangement,
    VerticalArrangement,
    ByteRangeCopier,
    MessageLogger,
    ObjectFactory,
    ViewTagKey,
    SpacingProvider {
    /**
     * It is 29 from the Map constructor, 28 from the Options constructor, 3 from the no-argument
     * one, or any byte passed in directly.
     */
    @JvmField
    val type: Byte

    constructor(data: Map<*, *>) {
        type = 29
        // Keeps entries whose value is true or a non-empty string.
        val orderedList = data.entries.mapNotNull {
            // A key that is not a String makes this cast throw ClassCastException.
            val key = it.key as String
            val value = it.value
            if (value == true || (value is String && value.isNotEmpty())) {
                key to value
            } else {
                null
            }
        }
        orderedList.toMap().keys.toSet()
    }

    constructor(options: Options) {
        type = 28
    }

    constructor(kind: Byte) {
        type = kind
    }

    constructor() {
        type = 3
        GrowableMap(16)
        Registry()
    }

    companion object {
        @JvmField
        val DEFAULT_HELPER = FontHelperFactory()

        @JvmStatic
        fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            // Every protocol except HTTP_1_0 is kept in order and turned into its name by
            // toString; the result list is presized to the filtered count.
            val filtered = protocols.filter { it != HttpProtocol.HTTP_1_0 }
            return filtered.mapTo(ArrayList(filtered.size)) { it.toString() }
        }

        // Each protocol name is written as a length byte followed by its UTF-8 bytes.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocolNames(protocols: List<HttpProtocol>): ByteArray {
            val buffer = DataBuffer()
            for (protocol in protocolNames(protocols)) {
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            // Reads back all buffer.size bytes written, giving the whole encoding as one array.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: TextWeight, fontStyle: Int): Typeface {
            // Plain style with no family name uses the shared default typefaces, and an empty name
            // counts as no name here.
            if (fontStyle == 0 &&
                fontWeight == TextWeight.Normal &&
                (familyName == null || familyName.isEmpty())
            ) {
                return Typeface.DEFAULT
            }
            if (fontStyle == 0 &&
                fontWeight == TextWeight.Bold &&
                (familyName == null || familyName.isEmpty())
            ) {
                return Typeface.DEFAULT_BOLD
            }
            // Otherwise the weight value and the italic flag (style 1) are applied to a base face.
            // A null family uses Typeface.DEFAULT, while an empty or named family is passed to
            // Typeface.create by name.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
                fontWeight.weight,
                fontStyle == 1,
            )
        }

        @JvmStatic
        fun parseText(text: String, lenient: Boolean): ParsedValue {
            val buffer = DataBuffer()
            buffer.writeUtf8(text)
            // The text is written into a fresh buffer so BufferParser reads it from there; lenient
            // is passed on unchanged.
            return BufferParser.parse(buffer, lenient)
        }

        @JvmStatic
        fun register(javaName: String): TlsCipherSuite {
            // Always creates a new suite and replaces any entry already stored under the same Java
            // name.
            val result = TlsCipherSuite(javaName)
            TlsCipherSuite.instances[javaName] = result
            return result
        }

        @JvmStatic
        fun parseInlineLink(cursor: TokenCursor, tokenIndex: TokenIndex?): ParseResult? {
            val secondWordIds = ElementKinds.LINK_DESTINATION
            val nounId = TokenKinds.GT
            val beforeId = TokenKinds.LPAREN
            val middleId = TokenKinds.RPAREN
            val spaceId = TokenKinds.WHITE_SPACE
            // Start of the whole link, used for the final INLINE_LINK span.
            val startIndex = cursor.index
            var afterCount = 0

            // The link text end comes from the index when one is given, or else from parsing the
            // link text directly.
            val finishRoot: TokenCursor? = if (tokenIndex != null) {
                tokenIndex.findEnd(cursor, tokenIndex.startTypes, 0)
            } else {
                LinkParsing.parseLinkText(cursor)?.cursor
            }
            // The link text must be followed directly by an opening parenthesis; otherwise there
            // is no inline link.
            if (finishRoot == null || finishRoot.nextType() != beforeId) {
                return null
            }

            // Two advances move from the end of the text onto the parenthesis and then past it. At
            // most one whitespace token is skipped here and after each later part.
            var middle: TokenCursor = finishRoot.advance().advance()
            if (middle.tokenType() == spaceId) middle = middle.advance()
            val noRanges = emptyList<Nothing>()

            // Link destination
            var start: ParseResult? = null
            // A whitespace or closing parenthesis right away means there is no destination, and
            // parsing goes on to the title check.
            if (middle.tokenType() != spaceId && middle.tokenType() != middleId) {
                val destinationStart = middle.index
                // A destination opening with LT is bracketed and ends at the matching nounId (GT)
                // token.
                val recursive = middle.tokenType() == TokenKinds.LT
                if (tokenIndex != null) {
                    val after: TokenCursor? = if (recursive) {
                        tokenIndex.findEnd(
                            middle,
                            (tokenIndex.closingTypes.getValue(nounId) as LazyValue).value as IntArray,
                            1,
                        )
                    } else {
                        tokenIndex.findEnd(middle, tokenIndex.destinationTypes.value as IntArray, 0)
                    }
                    if (after != null) {
                        // The end index after.index + 1 makes the range include the destination's
                        // last token.
                        start = ParseResult(
                            after,
                            listOf(NodeSpan(IndexRange(destinationStart, after.index + 1, 1), secondWordIds)),
                            noRanges,
                        )
                    }
                } else {
                    // The unbracketed scan counts nested parentheses and stops on the last
                    // destination token. For tokens a ( b ) c followed by ), the open parenthesis
                    // raises afterCount to 1, the lookahead at b sees ) and lowers it to 0, and
                    // the lookahead at c sees ) with afterCount 0, so the loop stops. The
                    // destination is then a through c.
                    var after: TokenCursor = if (recursive) middle.advance() else middle
                    while (after.tokenType() != null) {
                        if (recursive) {
                            if (after.tokenType() == nounId) break
                        } else {
                            if (after.tokenType() == beforeId) afterCount++
                            val id = after.nextType()
                            if (LinkParsing.isSpaceChar(after.lookupChar(1)) || id == null) break
                            if (id == middleId) {
                                if (afterCount == 0) break
                                afterCount--
                            }
                        }
                        after = after.advance()
                    }
                    // Running out of tokens, or an opening parenthesis left unclosed (afterCount
                    // above 0), records no destination.
                    if (after.tokenType() != null && afterCount == 0) {
                        start = ParseResult(
                            after,
                            listOf(NodeSpan(IndexRange(destinationStart, after.index + 1, 1), secondWordIds)),
                            noRanges,
                        )
                    }
                }
            }
            if (start != null) {
                middle = start.cursor.advance()
                if (middle.tokenType() == spaceId) middle = middle.advance()
            }

            // Link title
            val connector: ParseResult? = run {
                // A second whitespace token here, that is two in a row, means there is no title.
                if (middle.tokenType() == spaceId) return@run null
                val titleStart = middle.index
                val closing = when (middle.tokenType()) {
                    TokenKinds.DOUBLE_QUOTE -> TokenKinds.DOUBLE_QUOTE
                    TokenKinds.SINGLE_QUOTE -> TokenKinds.SINGLE_QUOTE
                    // A parenthesised title closes at middleId.
                    beforeId -> middleId
                    else -> return@run null
                }
                val after: TokenCursor
                if (tokenIndex != null) {
                    after = tokenIndex.findEnd(
                        middle,
                        (tokenIndex.closingTypes.getValue(closing) as LazyValue).value as IntArray,
                        1,
                    ) ?: return@run null
                } else {
                    // Without the index, the title runs to the first closing token, with no
                    // nesting counted.
                    var scan = middle.advance()
                    while (scan.tokenType() != null && scan.tokenType() != closing) {
                        scan = scan.advance()
                    }
                    after = scan
                }
                if (after.tokenType() != null) {
                    ParseResult(
                        after,
                        listOf(NodeSpan(IndexRange(titleStart, after.index + 1, 1), ElementKinds.LINK_TITLE)),
                        noRanges,
                    )
                } else {
                    null
                }
            }
            if (connector != null) {
                middle = connector.cursor.advance()
                if (middle.tokenType() == spaceId) middle = middle.advance()
            }

            // The link is only accepted if the next token is the closing parenthesis. The link
            // text is then parsed again from the original cursor to get its nodes and deferred
            // ranges.
            if (middle.tokenType() == middleId) {
                val linkText = LinkParsing.parseLinkText(cursor)
                if (linkText != null) {
                    val withDestination = linkText.nodes + (start?.nodes ?: noRanges)
                    val withTitle = withDestination + (connector?.nodes ?: noRanges)
                    // Node order is link text nodes, then destination, then title, then the
                    // INLINE_LINK span from the link's first token through the closing
                    // parenthesis.
                    val nodes = withTitle +
                        NodeSpan(IndexRange(startIndex, middle.index + 1, 1), ElementKinds.INLINE_LINK)
                    return ParseResult(middle, nodes, linkText.deferred)
                }
            }
            return null
        }
    }

    override fun spacing(): Float {
        return 0f
    }

    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        // Copies from offset up to offset + length, exclusive. Arrays.copyOfRange pads with zeros
        // past the array end and throws if offset is outside the array.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    /**
     * Debug messages are dropped; only warn writes to the platform log, at WARN level.
     */
    override fun debug(message: String) {
    }

    override fun warn(message: String) {
        Log.println(Log.WARN, "PostHog", message)
    }

    override fun arrangeHorizontal(
        density: PixelDensity,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDir,
        outPositions: IntArray,
    ) {
        // Right-to-left layouts pass true to placeCenter and left-to-right pass false, while
        // vertical arrangement always passes false.
        if (layoutDirection == LayoutDir.Ltr) {
            LayoutPlacement.placeCenter(totalSize, sizes, outPositions, false)
            return
        }
        LayoutPlacement.placeCenter(totalSize, sizes, outPositions, true)
    }

    override fun tagId(): Int {
        return R.id.view_tree_navigation_event_dispatcher_owner
    }

    override fun arrangeVertical(
        density: PixelDensity,
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
    ) {
        LayoutPlacement.placeCenter(totalSize, sizes, outPositions, false)
    }

    /**
     * Synchronized on this helper. Names are matched with their TLS_ or SSL_ prefix swapped
     * (case-sensitive). For example, asking for SSL_X when only TLS_X is stored returns the TLS_X
     * suite and also caches it under SSL_X.
     */
    @Synchronized
    fun forJavaName(name: String): TlsCipherSuite {
        val instances = TlsCipherSuite.instances
        val result = instances[name] as TlsCipherSuite?
        if (result != null) {
            return result
        }

        val tlsPrefixName = when {
            name.startsWith("TLS_", false) -> "SSL_" + name.substring(4)
            name.startsWith("SSL_", false) -> "TLS_" + name.substring(4)
            else -> name
        }

        // With no alternate stored, a new suite is created under the name that was asked for, and
        // only that name is cached.
        val suite = (instances[tlsPrefixName] as TlsCipherSuite?) ?: TlsCipherSuite(name)
        instances[name] = suite
        return suite
    }

    /**
     * Type 8 builds a TreeSet, 9 an ArrayList, and every other type a TreeMap.
     */
    override fun construct(): Any = when (type.toInt()) {
        8 -> TreeSet<Any>()
        9 -> ArrayList<Any>()
        else -> TreeMap<Any, Any>()
    }

    // Runs every collected block; the first failure is rethrown at the end with later ones suppressed.
    fun runAll(blocks: List<*>, runner: BlockRunner, continuation: FrameContinuation): Any? {
        val frame: RunAllFrame
        // A set sign bit in label marks a frame handed back to resume; the bit is cleared and the
        // frame reused. Otherwise a new frame wraps the caller's continuation.
        if (continuation is RunAllFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = RunAllFrame(this, continuation)
        }
        val resumeValue = frame.result
        val errors: ObjectHolder
        val iterator: Iterator<*>
        var failure: Throwable? = null
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(resumeValue)
                val collected = ArrayList<Any?>()
                // The collection step runs through runner. saved holds the list, so a resume at
                // label 1 can iterate it.
                val step = CollectingBlock(blocks, collected, null, 1)
                frame.saved = collected
                frame.label = 1
                if (runner.run(step, frame) === SuspendSignal.COROUTINE_SUSPENDED) {
                    return SuspendSignal.COROUTINE_SUSPENDED
                }
                errors = ObjectHolder()
                iterator = collected.iterator()
            }

            1 -> {
                val collected = frame.saved as List<*>
                ResultChecks.throwOnFailure(resumeValue)
                errors = ObjectHolder()
                iterator = collected.iterator()
            }

            // Resumed after a block suspended: a failed result becomes that block's failure
            // instead of ending the loop.
            2 -> {
                iterator = frame.iterator
                errors = frame.saved as ObjectHolder
                try {
                    ResultChecks.throwOnFailure(resumeValue)
                } catch (e: Throwable) {
                    failure = e
                }
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Each pass first records any pending failure. For example, if blocks A, B and C run and A
        // and C throw, A's error becomes errors.value, B still runs, C's error is added to A's as
        // suppressed, and A's error is thrown after the loop.
        while (true) {
            val error = failure
            if (error != null) {
                val first = errors.value
                if (first == null) {
                    errors.value = error
                } else {
                    ErrorChain.addSuppressed(first as Throwable, error)
                }
                failure = null
            }
            if (!iterator.hasNext()) break
            // The cast is outside the try, so an element that is not a Func1 throws at once
            // instead of being collected.
            val block = iterator.next() as Func1
            try {
                // The holder and iterator are saved before each call, so a suspended block resumes
                // at label 2 with the remaining blocks.
                frame.saved = errors
                frame.iterator = iterator
                frame.label = 2
                if (block.invoke(frame) === SuspendSignal.COROUTINE_SUSPENDED) {
                    return SuspendSignal.COROUTINE_SUSPENDED
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        val first = errors.value as Throwable?
        if (first != null) {
            throw first
        }
        return Unit
    }

    /**
     * Type 7 prints Empty and type 2 prints Arrangement#Center; other types use the default text.
     */
    override fun toString(): String {
        return when (type.toInt()) {
            7 -> "Empty"
            2 -> "Arrangement#Center"
            else -> super.toString()
        }
    }
}
