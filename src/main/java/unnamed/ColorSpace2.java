package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** ColorSpaces under the names the colour converters read: sRGB (also the default) and Oklab, the space colours animate in. */
public final class ColorSpace2 {

    public static final ColorSpace sRGB = ColorSpaces.INSTANCE.getSrgb();
    public static final ColorSpace defaultSpace = ColorSpaces.INSTANCE.getSrgb();
    public static final ColorSpace conversionSpace = ColorSpaces.INSTANCE.getOklab();

    private ColorSpace2() {
    }
}
