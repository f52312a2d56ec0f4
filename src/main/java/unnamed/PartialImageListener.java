// ImageDecoder's answer to an incomplete or corrupt image (as coil3's StaticImageDecoder): no partial image,
// so the decode fails with the DecodeException.
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final ImageRequest request;

    public PartialImageListener(ImageRequest request) {
        this.request = request;
    }

    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
