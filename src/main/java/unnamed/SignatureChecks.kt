// Image formats a region decoder can't tile, told by their first bytes: SVG, GIF (two headers) and AVIF (two
// ftyp brands).
package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object SignatureChecks {
    private val SVG_TAG: ByteString = "<svg".encodeUtf8()
    private val LEFT_ANGLE_BRACKET: ByteString = "<".encodeUtf8()

    @JvmField val primarySignature: ByteString = "GIF89a".encodeUtf8()
    @JvmField val secondarySignature: ByteString = "GIF87a".encodeUtf8()
    @JvmField val firstBrand: ByteString = "avif".encodeUtf8()
    @JvmField val secondBrand: ByteString = "avis".encodeUtf8()

    /** Whether the source looks like an SVG: it starts with '<' and has "<svg" in its first 1024 bytes. */
    @JvmStatic
    fun hasKnownSignature(source: Source): Boolean =
        source.rangeEquals(0, LEFT_ANGLE_BRACKET) && source.indexOf(SVG_TAG, 0, 1024) != -1L
}
