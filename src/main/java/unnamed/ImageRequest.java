// A still image decoded with android's ImageDecoder (coil3's StaticImageDecoder): the options it decodes with.
package unnamed;

import coil3.request.Options;

public final class ImageRequest {
    public final Options params;

    public ImageRequest(Options params) {
        this.params = params;
    }
}
