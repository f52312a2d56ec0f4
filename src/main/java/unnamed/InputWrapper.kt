// A Source read as a java.io.InputStream (okio's BufferedSource.inputStream()); closing it closes the source.
package unnamed

import java.io.InputStream

class InputWrapper(private val source: Source, @Suppress("UNUSED_PARAMETER") kind: Byte) : InputStream() {
    private val stream: InputStream = source.source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun skip(n: Long): Long = stream.skip(n)

    override fun close() = source.close()
}
