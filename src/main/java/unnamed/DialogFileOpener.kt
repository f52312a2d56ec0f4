/*
 * Opens a dialog attachment in another app. The file is fetched once into the app cache, exposed
 * through a FileProvider content URI and handed to a chooser for ACTION_VIEW. openFile relies on
 * cachedFile, which downloads on a miss into a temporary file and only then moves it to its final
 * path. buildFileUrl forms the download address from dialogId and the part's name.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DialogFileOpener(
    val api: HttpClient,
    val dialogId: String
) {
    suspend fun openFile(context: Context, file: ImageChatPart) {
        val cacheDir = cachedFile(context, file)
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", cacheDir)
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, file.mimeType.ifEmpty { "application/octet-stream" })
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
        context.startActivity(Intent.createChooser(intent, file.fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The file in the cache (dialog-files/<name>/<file name>), downloaded first if it is not there yet. */
    suspend fun cachedFile(context: Context, file: ImageChatPart): File {
        val filesDir = File(context.cacheDir, "dialog-files")
        val cacheDir = File(filesDir, "${file.name}/${
            file.fileName.replace(Regex("[/\\\\]"), "_").ifEmpty { "file" }
        }")
        // Slashes in fileName are replaced, but file.name is used as given, so a name such as
        // "../x" would resolve outside dialog-files and fail here with IllegalArgumentException
        // before anything is written.
        require(cacheDir.canonicalPath.startsWith(filesDir.canonicalPath + File.separator)) {
            "File path is outside the dialog files folder"
        }
        if (!cacheDir.exists()) {
            withContext(Dispatchers.IO) {
                cacheDir.parentFile?.mkdirs()
                val tmpFile = File.createTempFile("file", ".tmp", context.cacheDir)
                try {
                    tmpFile.outputStream().use { out ->
                        api.downloadBytes(buildFileUrl(file.name), out)
                    }
                    tmpFile.renameTo(cacheDir)
                } catch (e: Exception) {
                    tmpFile.delete()
                    throw e
                }
            }
        }
        return cacheDir
    }

    fun buildFileUrl(name: String): String =
            "${"https://service.example".trimEnd('/')}/bot/api/agent".trimEnd('/') + "/dialogs/$dialogId/files/$name"

    /** The dialog screen's opener: the screen's client for [dialogId]. */
    constructor(screen: AgentApiClient, dialogId: String) : this(screen.http, dialogId)
}
