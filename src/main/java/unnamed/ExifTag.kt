// One EXIF tag's value as ExifReader found it.
package unnamed

import java.nio.ByteOrder

class ExifTag(@JvmField val value: String) {
    /** The value as an int; NumberFormatException when it isn't a number. */
    fun getIntValue(@Suppress("UNUSED_PARAMETER") byteOrder: ByteOrder): Int = value.trim().toInt()
}
