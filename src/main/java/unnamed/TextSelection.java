package unnamed;

/**
 * androidx.compose.ui.text.TextRange's collapsed, min and max on its packed value (start in the high
 * 32 bits, end in the low 32), as the inline class's static members read it.
 */
public final class TextSelection {

    private static int start(long range) {
        return (int) (range >> 32);
    }

    private static int end(long range) {
        return (int) (range & 0xFFFFFFFFL);
    }

    public static boolean isCollapsed(long range) {
        return start(range) == end(range);
    }

    public static int min(long range) {
        return Math.min(start(range), end(range));
    }

    public static int max(long range) {
        return Math.max(start(range), end(range));
    }
}
