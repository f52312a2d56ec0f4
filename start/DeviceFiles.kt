// The host's document picker, save dialog and camera: answers the app's open-document or open-folder request with a
// file or folder on this machine, through a documents provider over it (the device's storage, which Robolectric has
// none of), its save dialog with a file there to write, and its camera with a file's bytes.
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
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

object DeviceFiles {
    private const val AUTHORITY = "com.android.externalstorage.documents"

    /**
     * Answers the picker the app opened last with [file]: the folder itself for a folder picker, else the file; for a
     * save dialog the picked document is [file], which the app's copy writes; the camera writes [file]'s bytes to the
     * output the app handed it.
     */
    fun pick(driver: AppDriver, file: File) {
        val activity = driver.activity
        val picker = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "The app opened no picker" }
        if (picker.intent.action == MediaStore.ACTION_IMAGE_CAPTURE || picker.intent.action == MediaStore.ACTION_VIDEO_CAPTURE) {
            @Suppress("DEPRECATION")
            val output = checkNotNull(picker.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)) { "The app gave the camera no output" }
            activity.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
            return driver.settle()
        }
        ShadowContentResolver.registerProviderInternal(AUTHORITY, Provider())
        val root = file.absoluteFile
        val tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, root.path)
        root.walkTopDown().filter { it.isFile }.forEach { each ->
            shadowOf(activity.contentResolver).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree, each.path)) { each.inputStream() }
        }
        val answer = if (picker.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE) tree else DocumentsContract.buildDocumentUriUsingTree(tree, root.path)
        if (picker.intent.action == Intent.ACTION_CREATE_DOCUMENT) shadowOf(activity.contentResolver).registerOutputStreamSupplier(answer) { root.outputStream() }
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
