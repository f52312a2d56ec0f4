// The host's document picker: answers the app's open-document or open-folder request with a file or folder on this
// machine, through a documents provider over it (the device's storage, which Robolectric has none of).
package start

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

object DeviceFiles {
    private const val AUTHORITY = "com.android.externalstorage.documents"

    /** Answers the picker the app opened last with [file]: the folder itself for a folder picker, else the file. */
    fun pick(driver: AppDriver, file: File) {
        val activity = driver.activity
        val picker = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "The app opened no picker" }
        ShadowContentResolver.registerProviderInternal(AUTHORITY, Provider())
        val root = file.absoluteFile
        val tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, root.path)
        root.walkTopDown().filter { it.isFile }.forEach { each ->
            shadowOf(activity.contentResolver).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree, each.path)) { each.inputStream() }
        }
        val answer = if (picker.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE) tree else DocumentsContract.buildDocumentUriUsingTree(tree, root.path)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(answer))
        driver.settle()
    }

    /** The documents under the picked file: a document's id is its path on this machine. */
    private class Provider : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
            val file = File(uri.pathSegments[3])
            val files = if (uri.pathSegments.last() == "children") file.listFiles().orEmpty().sortedBy { it.name } else listOf(file)
            return MatrixCursor(columns).apply {
                for (each in files) addRow(columns.map { column ->
                    when (column) {
                        Document.COLUMN_DOCUMENT_ID -> each.path
                        Document.COLUMN_DISPLAY_NAME -> each.name
                        Document.COLUMN_MIME_TYPE -> if (each.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                        Document.COLUMN_SIZE -> each.length()
                        else -> null
                    }
                })
            }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
