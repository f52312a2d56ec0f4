// Opens the real BitmapRegionDecoder of an image; a region loader calls it on its own dispatcher.
package unnamed

import android.graphics.BitmapRegionDecoder

fun interface DecoderFactory {
    fun create(): BitmapRegionDecoder
}
