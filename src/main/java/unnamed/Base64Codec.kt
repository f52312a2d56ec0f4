package unnamed

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/** kotlin.io.encoding.Base64: DEFAULT is Base64.Default and encode(encoding, data) its encode(data). */
@OptIn(ExperimentalEncodingApi::class)
object Base64Codec {
    @JvmField
    val DEFAULT: Base64 = Base64.Default

    @JvmStatic
    fun encode(encoding: Base64, data: ByteArray): String = encoding.encode(data)
}
