package com.zalsano.app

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import start.AppDriver
import stubs.Stubs

/** J49: a picked folder's files go up through the presigned upload and are moved into the workspace under its name. */
@RunWith(RobolectricTestRunner::class)
class FilesUploadTest {

    @Test
    fun aPickedFolderIsUploadedIntoTheWorkspaceAndAnUnavailableComputerIsSaid() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Files")
        // Frames wait for the clock, else the upload menu's enter animation never ends (see ProjectMemoryTest).
        ShadowChoreographer.setPaused(true)
        driver.tap("Upload")
        driver.settle(500)
        driver.tap("Upload folder")

        // The user picks the folder Trip (notes.txt and photos/beach.jpg) in the system's folder picker.
        val activity = driver.controller.get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val tree = DocumentsContract.buildTreeDocumentUri(Folder.AUTHORITY, "Trip")
        ShadowContentResolver.registerProviderInternal(Folder.AUTHORITY, Folder())
        for ((id, text) in Folder.files) {
            shadowOf(activity.contentResolver).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree, id)) { text.byteInputStream() }
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        driver.settleUntil { "Trip" in driver.texts() }

        assertEquals(listOf("beach.jpg", "notes.txt"), Stubs.api.uploads.values.map { it.name }.sorted())
        assertEquals("a note", File(Stubs.api.computer.workspace, "Trip/notes.txt").readText())
        assertEquals("jpeg bytes", File(Stubs.api.computer.workspace, "Trip/photos/beach.jpg").readText())
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Trip", "report.txt")))

        // Asleep, the computer refuses the move: the screen says it is unavailable.
        Stubs.api.computer.sleep()
        driver.tap("Upload")
        driver.settle(500)
        driver.tap("Upload files")
        val files = shadowOf(activity).nextStartedActivityForResult
        val note = DocumentsContract.buildDocumentUriUsingTree(tree, "Trip/notes.txt")
        shadowOf(activity).receiveResult(files.intent, Activity.RESULT_OK, Intent().setData(note))
        driver.settleUntil { "The computer is unavailable right now. Please try again later." in driver.texts() }
    }
}

/** The device's documents provider, holding the folder Trip. */
private class Folder : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
        val cursor = MatrixCursor(columns)
        val id = uri.pathSegments[3]
        val ids = if (uri.pathSegments.last() == "children") (folders[id] ?: emptyList()) else listOf(id)
        for (each in ids) cursor.addRow(columns.map { column ->
            when (column) {
                Document.COLUMN_DOCUMENT_ID -> each
                Document.COLUMN_DISPLAY_NAME -> each.substringAfterLast('/')
                Document.COLUMN_MIME_TYPE -> if (each in folders) Document.MIME_TYPE_DIR else "application/octet-stream"
                Document.COLUMN_SIZE -> files[each]?.length?.toLong()
                else -> null
            }
        })
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
        val folders = mapOf("Trip" to listOf("Trip/notes.txt", "Trip/photos"), "Trip/photos" to listOf("Trip/photos/beach.jpg"))
        val files = mapOf("Trip/notes.txt" to "a note", "Trip/photos/beach.jpg" to "jpeg bytes")
    }
}
