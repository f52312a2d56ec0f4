// coil3's android decode options: the bitmap config of a request, and the extras keys of allowRgb565 (low-memory
// decoding), colorSpace and premultipliedAlpha.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import coil3.Extras;
import coil3.request.ImageRequests_androidKt;
import coil3.request.Options;

public final class DecoderOptions {
    public static final Extras.Key<Boolean> allowLowMemory = ImageRequests_androidKt.getAllowRgb565(Extras.Key.Companion);
    public static final Extras.Key<ColorSpace> colorSpace = ImageRequests_androidKt.getColorSpace(Extras.Key.Companion);
    public static final Extras.Key<Boolean> premultipliedAlpha = ImageRequests_androidKt.getPremultipliedAlpha(Extras.Key.Companion);

    private DecoderOptions() {
    }

    public static Bitmap.Config bitmapConfig(Options options) {
        return ImageRequests_androidKt.getBitmapConfig(options);
    }
}
