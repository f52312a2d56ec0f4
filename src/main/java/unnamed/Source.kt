// An image's bytes as an okio BufferedSource, with the reads an image probe makes (Java callers: okio's
// methods declare IOException, these don't).
package unnamed

import java.io.Closeable
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class Source(@JvmField val source: BufferedSource) : Closeable {
    fun rangeEquals(offset: Long, bytes: ByteString): Boolean = source.rangeEquals(offset, bytes)

    fun request(byteCount: Long): Boolean = source.request(byteCount)

    /** A source that reads ahead of this one without consuming it. */
    fun peek(): Source = Source(source.peek())

    fun readInt(): Int = source.readInt()

    fun readUtf8(byteCount: Long): String = source.readUtf8(byteCount)

    fun readByteString(byteCount: Long): ByteString = source.readByteString(byteCount)

    /** Reads up to byteCount bytes into sink; -1 at the end of the stream. */
    fun read(sink: Buffer, byteCount: Long): Long = source.read(sink, byteCount)

    fun indexOf(bytes: ByteString, fromIndex: Long, toIndex: Long): Long = source.indexOf(bytes, fromIndex, toIndex)

    override fun close() = source.close()
}
