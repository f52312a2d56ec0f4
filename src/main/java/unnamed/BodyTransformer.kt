/*
 * Converts bodies between bytes and element sequences using the client codec. Decoding applies
 * only to the default charset with an ElementSequence target and returns null in every other case.
 * Encoding writes the collected elements between opening and closing bytes taken from a
 * per-charset framing cache.
 */
package unnamed

import java.nio.charset.Charset

class BodyTransformer(val client: JsonCodec) {
    val bufferCache = LinkedHashMap<Charset, ArrayFraming>()

    suspend fun decodeBody(charset: Charset, typeInfo: TypeInfo, content: ByteReadSource): Any? {
        if (charset == CharsetDefaults.DEFAULT && typeInfo.type == ElementSequence::class) {
            try {
                return LazyUtils.decodeSequence(this.client, content, typeInfo)
            } catch (th: Throwable) {
                throw ContentConvertException("Illegal input: ${th.message}", th)
            }
        }
        return null
    }

    // Writes the opening bytes, every collected element, then the closing bytes
    suspend fun transferBody(source: ElementFlow, serializer: ElementSerializer, charset: Charset, target: ByteWriteTarget) {
        // The framing is built once per charset, and each later call with that charset reuses it.
        val cache = this.bufferCache.getOrPut(charset) {
            ArrayFraming(charset)
        }
        val input = cache.inputBytes
        ByteWrites.writeFully(target, input, input.size)
        val writer = ElementWriter(target, cache, this, serializer, charset)
        source.collect(writer)
        val output = cache.outputBytes
        ByteWrites.writeFully(target, output, output.size)
    }
}
