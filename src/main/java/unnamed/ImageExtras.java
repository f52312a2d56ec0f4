// coil3's extras key for the largest bitmap a decode may make (ImageRequest.Builder.maxBitmapSize).
package unnamed;

import coil3.Extras;
import coil3.request.ImageRequestsKt;
import coil3.size.Size;

public final class ImageExtras {
    public static final Extras.Key<Size> maxSize = ImageRequestsKt.getMaxBitmapSize(Extras.Key.Companion);

    private ImageExtras() {
    }
}
