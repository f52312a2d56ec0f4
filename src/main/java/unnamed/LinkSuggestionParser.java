/*
 * Block parser that marks lines with the line token. On construction it records a span for the
 * starting line. For each later line start, tryParseStart decides whether the block continues
 * (KEEP) or ends (CLOSE), and when it continues it adds a span for that line's text after its
 * indentation. The block cannot be interrupted, always reports that it can continue, and ends at
 * the end of the current line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.MatchResult;

public final class LinkSuggestionParser extends BlockParser {
    /**
     * When null, a lookahead count over the following lines decides closing instead of a match
     * against the previous line.
     */
    public final TextHolder pattern;
    public final ProductionHolder result;

    public LinkSuggestionParser(BlockConstraints constraints, ProductionHolder result, TextHolder pattern, LinePosition position) {
        super(constraints, new ProductionProvider(result));
        this.pattern = pattern;
        this.result = result;
        List spans = ListFactory.listOf(new TokenSpan(new TokenRange(position.globalOffset, position.nextLineOffset(), 1), SharedDefs.lineToken));
        result.items.addAll(spans);
    }

    @Override
    public final boolean canContinue(LinePosition position) {
        return true;
    }

    @Override
    public final int findEndPosition(LinePosition position) {
        return position.nextLineOffset();
    }

    @Override
    public final TokenType getMarker() {
        return LayoutDefaults.blockMarker;
    }

    @Override
    public final boolean isInterruptible() {
        return false;
    }

    @Override
    public final ParseStep tryParseStart(BlockConstraints constraints, LinePosition position) {
        CharSequence line = position.text;
        constraints.getClass();
        int localOffset = position.localOffset;
        // Only positions at the start of a line are examined; a position inside a line keeps the
        // block and adds no span.
        if (localOffset != -1) {
            return ParseStep.KEEP;
        }
        int lineIndex = position.lineIndex;
        MatchResult noMatch = null;
        CharSequence previousLine;
        if (lineIndex > 0) {
            previousLine = (CharSequence) ((ArrayList) position.document.lines).get(lineIndex - 1);
        } else {
            previousLine = null;
        }
        // The first line of the document has no previous line, so the block closes there.
        if (previousLine == null) {
            return ParseStep.CLOSE;
        }
        BlockConstraints current = this.constraints;
        // The block's own constraints, applied to this line, must still match the stored ones,
        // otherwise the block closes.
        BlockConstraints applied = current.applyTo(position);
        if (!SignatureWriter.matches(applied, current)) {
            return ParseStep.CLOSE;
        }
        TextHolder pattern = this.pattern;
        if (pattern == null) {
            if (localOffset != -1) {
                throw new IllegalStateException("");
            }
            // counts following lines that still satisfy the constraints, up to 4
            ConstraintCheck check = new ConstraintCheck(current, (byte) 3);
            LinePosition cursor = position;
            int count = 1;
            while ((Boolean) check.invoke(cursor)) {
                cursor = cursor.nextPosition();
                count++;
                if (cursor == null || count > 4) {
                    break;
                }
            }
            if (count >= 2) {
                return ParseStep.CLOSE;
            }
        }
        // With a pattern, a match found anywhere in the previous line closes the block.
        if ((pattern != null ? TextHolder.find(pattern, previousLine) : noMatch) != null) {
            return ParseStep.CLOSE;
        }
        // Lines holding only indentation add nothing but still keep the block. Otherwise the span
        // starts one past globalOffset plus the indent: globalOffset 100 and indent 2 give a start
        // of 103, running to the next line's offset.
        if (line.length() > SignatureWriter.indentOf(applied, line)) {
            Object empty = TokenRange.EMPTY;
            int start = position.globalOffset + 1;
            int from = SignatureWriter.indentOf(applied, line) + start;
            int end = position.nextLineOffset();
            TokenRange range = new TokenRange(from, end, 1);
            TokenType token = SharedDefs.lineToken;
            List spans = ListFactory.listOf(new TokenSpan(range, token));
            this.result.items.addAll(spans);
        }
        return ParseStep.KEEP;
    }
}
