// Static holder of ui-text's TextRange factory (TextRangeKt): a range packed into a long, start high, end low.
package unnamed;

import androidx.compose.ui.text.TextRangeKt;

public final class TextRangeUtils {

    private TextRangeUtils() {
    }

    /** TextRange(start, end). */
    public static long textRange(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** TextRange(start, end), under its other spelling. */
    public static long pack(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** The analytics event of a failed request (c93.V). */
    public static FailureEvent analyticsEvent(ApiError failure, RequestSource source) {
        return c93.V(failure, source);
    }
}
