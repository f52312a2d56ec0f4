// FileSource's parts: the ktor write-channel body under the member names FileSource overrides (ChannelBody), the
// source it reads (TransferClient), the transfer's state (TransferResult), its content type (Root, ReaderDefaults)
// and its two blocking steps run on the IO dispatcher (FileOpener, ChunkReader).
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import java.io.IOException
import java.io.InputStream

/** ktor's WriteChannelContent: length() is its contentLength, source() its contentType, handle(channel) its writeTo. */
abstract class ChannelBody : OutgoingContent.WriteChannelContent() {
    abstract fun length(): Long?

    abstract fun source(): ContentType

    abstract suspend fun handle(k: ByteWriteChannel)

    override val contentLength: Long?
        get() = length()

    override val contentType: ContentType
        get() = source()

    override suspend fun writeTo(channel: ByteWriteChannel) = handle(channel)
}

/** What a FileSource reads: the upload's source (its bytes from the start). */
typealias TransferClient = UploadSource

/** One transfer's state: closed once its source could not be read (the failure is the file's, not the network's). */
class TransferResult {
    @Volatile
    var closed: Boolean = false

    /** The bytes of the body sent so far (the upload listener's count). */
    @Volatile
    var sent: Long = 0L
}

/** A body's content type from its text. */
object Root {
    fun resolve(text: String): ContentType = ContentType.parse(text)
}

/** The content type of a body whose type text does not parse. */
object ReaderDefaults {
    val fallback: ContentType = ContentType.Application.OctetStream
}

/** Opens [source]'s file positioned at its offset; the int is the R8 selector. */
class FileOpener(private val source: FileSource, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        val input = source.fileSystem.open()
        var skip = source.offset
        while (skip > 0) {
            val skipped = input.skip(skip)
            if (skipped <= 0) {
                input.close()
                throw IOException("The file ended before offset ${source.offset}")
            }
            skip -= skipped
        }
        return input
    }
}

/** Reads the next chunk of at most [remaining] bytes into [buffer]: the count read, or -1 at the end; the int is the R8 selector. */
class ChunkReader(
    private val input: InputStream,
    private val buffer: ByteArray,
    private val remaining: LongBox,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? = input.read(buffer, 0, minOf(buffer.size.toLong(), remaining.element).toInt())
}
