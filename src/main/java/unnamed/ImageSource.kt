// A zoomable image's source (a file, an asset, a content uri ...) whose bytes can be read anew each time.
package unnamed

import android.content.Context

interface ImageSource {
    /** A fresh source of the image's bytes; throws FileNotFoundException when the image is gone. */
    fun open(context: Context): Source
}
