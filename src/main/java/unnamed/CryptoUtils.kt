// Base64.decode(source, startIndex) with the call's default mask (R8's form of the call with defaults).
package unnamed

import kotlin.io.encoding.Base64

object CryptoUtils {
    /** Decodes source from startIndex (from 0 when bit 2 of defaults is set) to its end. */
    @JvmStatic
    fun decode(codec: Base64, source: CharSequence, startIndex: Int, defaults: Int): ByteArray =
        codec.decode(source, if (defaults and 2 != 0) 0 else startIndex, source.length)
}
