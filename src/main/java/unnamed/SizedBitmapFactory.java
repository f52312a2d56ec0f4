/*
 * Default factory methods that check bitmap dimensions, then build a SizedBitmap or a BitmapAlias
 * with this as the source. newBitmapAlias just delegates to newBitmap.
 */
package unnamed;

import java.util.Map;

public interface SizedBitmapFactory extends BitmapSource {
    default BitmapHandle newSizedBitmap(int width, int height, Map xPosition, VerticalPosition yPosition, ScaleFactor scaleFactor) {
        // Any bit above the low 24 fails the check, so negative sizes and sizes over 16777215
        // reach Errors.fail. For example, 16777216 (0x1000000) and -1 fail, while 16777215 passes.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            Errors.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SizedBitmap(width, height, xPosition, yPosition, this, scaleFactor);
    }

    default BitmapHandle newBitmapAlias(int width, int height, Map states, Lambda1 onInit) {
        return newBitmap(width, height, states, onInit);
    }

    default BitmapHandle newBitmap(int width, int height, Map states, Lambda1 onInit) {
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            Errors.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new BitmapAlias(width, height, states, this, onInit);
    }
}
