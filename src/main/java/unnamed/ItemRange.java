// A finished annotation range of a text under construction (start, end, item, tag): what MutableRange.toRange gives.
package unnamed;

public final class ItemRange {
    public final int start;
    public final int end;
    public final Object item;
    public final String tag;

    public ItemRange(int start, int end, Object item, String tag) {
        this.start = start;
        this.end = end;
        this.item = item;
        this.tag = tag;
    }

    /** The same range as ui-text's AnnotatedString.Range. */
    public androidx.compose.ui.text.AnnotatedString.Range<Object> toRange() {
        return new androidx.compose.ui.text.AnnotatedString.Range<>(item, start, end, tag);
    }
}
