package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** R8-merged static holder: Compose's Color(red, green, blue, alpha, colorSpace), packed. */
public final class v30 {

    private v30() {
    }

    public static long a(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }
}
