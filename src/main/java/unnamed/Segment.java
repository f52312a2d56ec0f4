// A node of the markdown syntax tree: its element type, its text range and its parent (intellij-markdown's ASTNode).
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class Segment {
    public final TokenType type;
    /** Start offset in the document text (inclusive). */
    public final int start;
    /** End offset in the document text (exclusive). */
    public final int end;
    /** The composite node that holds this one; null at the root. */
    public Segment parent;

    protected Segment(TokenType type, int start, int end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }

    /** The child nodes; a leaf has none. */
    public List getItems() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return type + "[" + start + ", " + end + ")";
    }

    /** A composite node's start: its first item's start; 0 for an empty list or a null first item. */
    static int startOf(List items) {
        Segment first = (Segment) JoinHelper.firstOrNull(items);
        return first != null ? first.start : 0;
    }

    /** A composite node's end: its last item's end; 0 for an empty list or a null last item. */
    static int endOf(List items) {
        Segment last = (Segment) JoinHelper.lastOrNull(items);
        return last != null ? last.end : 0;
    }
}
