/*
 * Configures an ImageDecoder once the image header is known, using the size, scale, precision and
 * extras from the wrapped request's Options. It computes a target size from the source dimensions
 * and resizes the decoder when that size differs from the source and the image is being shrunk or
 * precision is exact. It records in the shared Flag whether the image was downsampled. It then
 * installs a partial-image listener and sets the allocator, memory policy, optional color space
 * and premultiplication from the request's options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;
import coil3.request.Options;
import coil3.size.Precision;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageRequest request;

    public final Flag state;

    public ImageHeaderListener(ImageRequest imagerequest, Flag flag) {
        this.request = imagerequest;
        this.state = flag;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imagedecoder, ImageDecoder.ImageInfo imageinfo, ImageDecoder.Source source) {
            Size imagesize = imageinfo.getSize();
            int imagewidth = imagesize.getWidth();
            int imageheight = imagesize.getHeight();
            ImageRequest imagerequest = this.request;
            Options requestoptions = imagerequest.params;
            long size = LazyUtils.computeTargetSize(imagewidth, imageheight, requestoptions.getSize(), requestoptions.getScale(), (coil3.size.Size) OptionsUtils.getExtra(requestoptions, ImageExtras.maxSize));
            // Target width and height are packed into the high and low 32 bits
            int width = (int)(size >> 32);
            int height = (int)(size & 0xFFFFFFFFL);
            // Skipped for zero or negative source dimensions and when the target already equals
            // the source; in those cases state is left untouched.
            if (imagewidth > 0 && imageheight > 0 && (imagewidth != width || imageheight != height)) {
                double multiplier = LazyUtils.computeMultiplier(imagewidth, imageheight, width, height, requestoptions.getScale(), (coil3.size.Size) OptionsUtils.getExtra(requestoptions, ImageExtras.maxSize));
                boolean isSampled = multiplier < 1.0;
                // state.value is true when the multiplier shrinks the image; e.g. a 400x300 source
                // with multiplier 0.5 is decoded at 200x150.
                this.state.value = isSampled;
                // With Precision.EXACT the multiplier is applied even when it is 1 or more.
                if (isSampled || requestoptions.getPrecision() == Precision.EXACT) {
                    int widthD = MathUtils.roundToInt(imagewidth * multiplier);
                    int heightD = MathUtils.roundToInt(imageheight * multiplier);
                    imagedecoder.setTargetSize(widthD, heightD);
                }
            }
            imagedecoder.setOnPartialImageListener(new PartialImageListener(imagerequest));
            boolean useHardwareBitmap = DecoderOptions.bitmapConfig(requestoptions) == Bitmap.Config.HARDWARE;
            // A HARDWARE bitmap config picks allocator 3; every other config picks 1.
            int allocator = useHardwareBitmap ? 3 : 1;
            imagedecoder.setAllocator(allocator);
            boolean useDefaultPolicy = !((Boolean)OptionsUtils.getExtra(requestoptions, DecoderOptions.allowLowMemory)).booleanValue();
            // allowLowMemory set to true gives policy 0, and false gives 1.
            int policy = useDefaultPolicy ? 1 : 0;
            imagedecoder.setMemorySizePolicy(policy);
            boolean hasColorSpace = (ColorSpace)OptionsUtils.getExtra(requestoptions, DecoderOptions.colorSpace) != null;
            if (hasColorSpace) {
                ColorSpace colorSpace = (ColorSpace)OptionsUtils.getExtra(requestoptions, DecoderOptions.colorSpace);
                imagedecoder.setTargetColorSpace(colorSpace);
            }
            // Unpremultiplied output is required exactly when the premultipliedAlpha extra is
            // false.
            imagedecoder.setUnpremultipliedRequired(!((Boolean)OptionsUtils.getExtra(requestoptions, DecoderOptions.premultipliedAlpha)).booleanValue());
            return;
    }
}
