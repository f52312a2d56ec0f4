// A file to upload: its name, length and content type (LimitStore reads these), and its bytes.
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.InputStream

interface UploadSource {
    fun getName(): String
    fun length(): Long
    fun contentType(): String

    /** The bytes from the start. */
    fun open(): InputStream
}

/** A file the user picked (a content Uri), read through the content resolver. */
class FileUploadSource(private val context: Context, val uri: Uri) : UploadSource {
    /** Its presigned upload's id, once uploaded (the computer's move names it). */
    var uploadId: String? = null

    private val info: Pair<String, Long> by lazy {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                val sizeColumn = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
                val size = if (cursor.isNull(sizeColumn)) -1L else cursor.getLong(sizeColumn)
                (name ?: uri.lastPathSegment ?: "file") to size
            } else null
        } ?: ((uri.lastPathSegment ?: "file") to -1L)
    }

    override fun getName(): String = info.first

    /** The size the provider reports, else the bytes counted. */
    override fun length(): Long = info.second.takeIf { it >= 0 } ?: open().use { input ->
        val buffer = ByteArray(8192)
        var total = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            total += read
        }
        total
    }

    override fun contentType(): String = context.contentResolver.getType(uri) ?: "application/octet-stream"

    override fun open(): InputStream = context.contentResolver.openInputStream(uri) ?: error("Cannot read $uri")
}
