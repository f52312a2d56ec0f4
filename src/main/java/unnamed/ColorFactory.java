package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

/**
 * R8-merged static holder; here its Color(red, green, blue, alpha, colorSpace) form (a packed colour).
 * Its other create (the memory kinds of ShowAction) is not filled yet.
 */
public final class ColorFactory {

    private ColorFactory() {
    }

    public static long create(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }
}
