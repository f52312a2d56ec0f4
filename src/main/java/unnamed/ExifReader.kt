// An image's EXIF header, read with the platform's ExifInterface: its rotation and its tags.
package unnamed

import android.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The byte order getIntValue is given; the platform hands tag values over already decoded. */
    @JvmField
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN

    /** The clockwise rotation the Orientation tag asks for: 0, 90, 180 or 270. */
    fun getRotationDegrees(): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }

    /** The tag's value, or null when the header lacks it. */
    fun getAttribute(tag: String): ExifTag? = exif.getAttribute(tag)?.let { ExifTag(it) }
}
