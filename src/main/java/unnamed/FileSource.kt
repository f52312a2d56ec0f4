package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileSource(
    val fileSystem: TransferClient,
    val offset: Long,
    val byteCount: Long,
    s: String,
    val sourceState: TransferResult
) : AbstractHandler() {

    /**
     * A path that fails to resolve falls back to the default reader instead of failing
     * construction.
     */
    val path: ResponseReader = try {
        Root.resolve(s)
    } catch (e: Throwable) {
        ReaderDefaults.fallback
    }

    override fun length(): Long? {
        return byteCount
    }

    override fun source(): ResponseReader {
        return path
    }

    override suspend fun handle(k: OutputChannel) {
        val handle = withIoDispatcher(FileOpener(this, 19)) as FileHandle
        try {
            val buffer = ByteArray(65536)
            val remaining = LongBox()
            remaining.value = byteCount
            while (remaining.value > 0L) {
                val read = (withIoDispatcher(ChunkReader(handle, buffer, remaining, 25)) as Number).toInt()

                // End of file before byteCount bytes; e.g. byteCount 100000 and EOF after 65536
                // bytes reports 34464 bytes early.
                if (read == -1) {
                    sourceState.closed = true
                    throw IOException("The file ended ${remaining.value} bytes early")
                }
                ChannelWrites.write(k, buffer, read)
                remaining.value -= read.toLong()
            }
        } finally {
            // Runs on success, failure and cancellation.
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
