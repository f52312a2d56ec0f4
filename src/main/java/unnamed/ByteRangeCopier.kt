// A copier of a byte range (one of the roles of the merged classes AndroidPlatform and FontHelper).
package unnamed

interface ByteRangeCopier {
    /** The length bytes of bytes from offset, as a new array. */
    fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray
}
