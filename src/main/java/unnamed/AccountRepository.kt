// The signed-in account's data kept outside the dialogs: here its export (GET {B}/export, a ZIP archive).
package unnamed

import android.content.Context
import android.os.Environment
import io.ktor.client.request.prepareGet
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [http] is the app's authorised client; [scope] outlives the drawer, so an export goes on after it closes. */
open class AccountRepository(
    private val context: Context,
    private val http: io.ktor.client.HttpClient,
    val scope: CoroutineScope,
) {

    /**
     * Downloads the account's archive into the shared Downloads folder (FileDownloadJob kind 0). The file is named by
     * the answer's Content-Disposition, else "[accountName].zip"; an answer other than 2xx throws.
     */
    suspend fun exportAccount(accountName: String): File = download("https://service.example/bot/api/export", accountName)

    /** Downloads the dialog's archive (GET {A}/dialogs/{id}/export) like [exportAccount], else named "[name].zip". */
    suspend fun exportDialog(dialogId: String, name: String): File =
        download("https://service.example/bot/api/agent/dialogs/" + UrlCodec.encode(dialogId, false) + "/export", name)

    /** Downloads the project's archive (GET {A}/projects/{id}/export) like [exportAccount], else named "[name].zip". */
    suspend fun exportProject(projectId: String, name: String): File =
        download("https://service.example/bot/api/agent/projects/" + UrlCodec.encode(projectId, false) + "/export", name)

    private suspend fun download(url: String, accountName: String): File {
        return withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION") // the shared Downloads folder
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            dir.mkdirs()
            http.prepareGet(HostSettings.resolve(url)).execute(FileDownloadJob(dir, "$accountName.zip")) as File
        }
    }
}
