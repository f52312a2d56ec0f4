// okio ByteString's search under a static holder's name.
package unnamed

object ByteString {
    /** The first index of other in bytes, or -1. */
    @JvmStatic
    fun indexOf(bytes: okio.ByteString, other: okio.ByteString): Int = bytes.indexOf(other)
}
