/*
 * Streams a fixed number of bytes from a file into an output channel in 64 KiB chunks. Opening and
 * each read run on the IO dispatcher through withIoDispatcher, which passes cancellation through
 * unchanged. Any other failure is wrapped in an IOException and marks sourceState as closed.
 */
package unnamed

import io.ktor.http.ContentType
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileSource(
    val fileSystem: TransferClient,
    val offset: Long,
    val byteCount: Long,
    s: String,
    val sourceState: TransferResult
) : ChannelBody() {

    /**
     * The content type is resolved once, at construction; any Throwable yields
     * ReaderDefaults.fallback, so a bad string never makes construction fail.
     */
    val path: ContentType = try {
        Root.resolve(s)
    } catch (e: Throwable) {
        ReaderDefaults.fallback
    }

    override fun length(): Long? {
        return byteCount
    }

    override fun source(): ContentType {
        return path
    }

    override suspend fun handle(k: OutputChannel) {
        val handle = withIoDispatcher(FileOpener(this, 19)) as InputStream
        try {
            val buffer = ByteArray(65536)
            // The remaining count is held in a box shared with ChunkReader.
            val remaining = LongBox()
            remaining.element = byteCount
            while (remaining.element > 0L) {
                val read = (withIoDispatcher(ChunkReader(handle, buffer, remaining, 25)) as Number).toInt()

                // A -1 means the stream ended first; for example, with byteCount 100000 and EOF
                // after one 65536-byte chunk, the message reports 34464 bytes early.
                if (read == -1) {
                    sourceState.closed = true
                    throw IOException("The file ended ${remaining.element} bytes early")
                }
                ChannelWrites.write(k, buffer, read)
                remaining.element -= read.toLong()
            }
        } finally {
            // Runs on success, on a read error and on cancellation alike.
            handle.close()
        }
    }

    suspend fun withIoDispatcher(un: () -> Any?): Any? {
        try {
            return withContext(Dispatchers.IO) { un() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            sourceState.closed = true
            throw IOException("The file could not be read", e)
        }
    }
}
