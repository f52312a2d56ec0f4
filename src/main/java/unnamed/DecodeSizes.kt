// coil3's DecodeUtils.computeDstSize for Java callers (its result is a value class).
package unnamed

import coil3.decode.DecodeUtils
import coil3.size.Scale
import coil3.size.Size

object DecodeSizes {
    /** The size a source of srcWidth x srcHeight decodes to; width in the high 32 bits, height in the low. */
    @JvmStatic
    fun dstSize(srcWidth: Int, srcHeight: Int, targetSize: Size, scale: Scale, maxSize: Size): Long {
        val size = DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, maxSize)
        return (size.first.toLong() shl 32) or (size.second.toLong() and 0xFFFFFFFFL)
    }
}
