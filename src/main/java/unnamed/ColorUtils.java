package unnamed;

/** androidx.compose.ui.graphics.Color's equality on its packed value (Color.equals-impl0). */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static boolean sameValue(long color, long other) {
        return color == other;
    }
}
