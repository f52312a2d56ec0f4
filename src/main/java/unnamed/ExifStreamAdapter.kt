// An InputStream for ExifInterface: it reports a large available() until the end, so ExifInterface reads the
// whole header instead of stopping early on a stream that can't tell its size.
package unnamed

import java.io.InputStream

class ExifStreamAdapter(private val delegate: InputStream, @Suppress("UNUSED_PARAMETER") kind: Byte) : InputStream() {
    /** Larger than any image, until the delegate reports its end. */
    private var availableBytes = 1024 * 1024 * 1024

    override fun available(): Int = availableBytes

    override fun read(): Int = counted(delegate.read())

    override fun read(b: ByteArray): Int = counted(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = counted(delegate.read(b, off, len))

    private fun counted(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun close() = delegate.close()
}
