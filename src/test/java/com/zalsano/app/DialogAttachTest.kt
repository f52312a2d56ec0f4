/*
 * A test content provider gives each picked file's name and claimed size, while the shadow content
 * resolver gives its bytes. AttachSteps opens a seeded dialog; pick then drives the Attach menu,
 * checks the intent the app starts and returns the file's URI as the picker's result. Each test
 * class then waits on the Stubs API's uploads and on the shown texts: a multipart upload sent with
 * a message, a photo, a refused part sent again, and a claimed size over the limit.
 */
package com.zalsano.app

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** Files the picker hands back: a content provider with each file's name and the size it claims (the bytes: the test's resolver). */
class PickedFiles : ContentProvider() {
    /**
     * Shared by all instances: pick fills sizes before the app queries the provider.
     */
    companion object {
        const val AUTHORITY = "com.zalsano.app.test.files"
        val sizes = HashMap<String, Long>()
    }

    override fun onCreate() = true
    /**
     * Returns one row for any URI, with its last path segment as the name and that name's claimed
     * size; getValue throws for a name that pick has not registered.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf<Any>(uri.lastPathSegment!!, sizes.getValue(uri.lastPathSegment!!)))
        }
    override fun getType(uri: Uri): String = "application/octet-stream"
    /**
     * Writes are not supported: insert gives null, and delete and update report no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Attaching a file in the dialog's prompt panel: the picked file is uploaded in presigned parts; an oversize one is refused. */
abstract class AttachSteps {

    /**
     * The order matters here: the provider is registered after launch and before any pick, and the
     * dialog is added before signing in.
     */
    fun open(): AppDriver {
        // Frames wait for the clock, else the menu's enter animation gets a frame at once, forever.
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        Stubs.api.addDialog("Reports", messages = listOf("user" to "Hi", "assistant" to "Hello."))
        // Waits for the sign-in screen before signInAndTap drives it.
        driver.until { "Sign in" in driver.texts() }
        driver.signInAndTap("Reports")
        return driver
    }

    /** Attach, then Files in its menu (a popup root); the picker's result comes back as Android hands it over. */
    fun pick(driver: AppDriver, name: String, bytes: ByteArray, claimedSize: Long = bytes.size.toLong(), entry: String = "Files",
             action: String = Intent.ACTION_GET_CONTENT) {
        // The provider reads the file's name from this URI's last segment.
        val uri = Uri.parse("content://${PickedFiles.AUTHORITY}/$name")
        PickedFiles.sizes[name] = claimedSize
        // The supplier makes a fresh stream on each open, so a part sent again reads the bytes
        // from the start.
        shadowOf(driver.activity.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        val roots = mutableListOf<ViewRootForTest>()
        // Collects the popup's root as the Attach menu opens; the finally block clears it, so
        // later windows or a failed tap leave no callback behind.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        try {
            driver.tap("Attach")
            driver.settle(500)
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
        }
        tapIn(roots, entry)
        driver.settle(300)
        // This is the intent the app started for a result; its action shows which picker the menu
        // entry asked for.
        val started = shadowOf(driver.activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        // Delivers RESULT_OK with the file's URI as data, as a picker would.
        shadowOf(driver.activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().setData(uri))
    }

    private fun tapIn(roots: List<ViewRootForTest>, text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        // Each root is measured and laid out first, so its semantics tree is current.
        roots.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node: SemanticsNode? = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?: error("No popup shows \"$text\"")
        // The node that shows the text may lack a click action, so the walk climbs to the nearest
        // clickable ancestor; checkNotNull fails if there is none.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Waits up to about 30 s: a loaded CI machine takes long over the stand-in's upload and download. */
    fun AppDriver.until(check: () -> Boolean) {
        // Polls for 300 rounds of 100 ms; on timeout it returns quietly, so the caller's own
        // asserts report the failure.
        for (i in 0 until 300) {
            if (check()) return
            settle(100)
        }
    }

}

@RunWith(RobolectricTestRunner::class)
class DialogAttachTest : AttachSteps() {

    @Test
    fun aPickedFileIsUploadedInPartsAndSentWithTheMessage() {
        val driver = open()
        // More than one 5 MiB part.
        val bytes = ByteArray(6 * 1024 * 1024 + 1000) { (it % 251).toByte() }
        pick(driver, "report.bin", bytes)
        // Done when the upload's bytes are stored and the file's name shows in the panel.
        driver.until { Stubs.api.uploads.values.any { it.name == "report.bin" && it.bytes != null } && "report.bin" in driver.texts() }
        // single also checks that the file was uploaded once, not twice.
        val upload = Stubs.api.uploads.values.single { it.name == "report.bin" }
        // The file is larger than one part, so the upload needed more than one.
        assertTrue(upload.size > upload.partSize)
        assertArrayEquals(bytes, upload.bytes)

        driver.type("See the attached report")
        driver.tap("Send")
        var sent: Map<*, *>? = null
        // Polls the exported Reports dialog for the sent message; the lambda stores it in sent for
        // the check after the loop.
        driver.until {
            sent = Stubs.api.dialogs.exportDialogs { it.title == "Reports" }.first()["messages"].let { it as List<*> }
                .map { it as Map<*, *> }.firstOrNull { it["text"] == "See the attached report" }
            sent != null
        }
        // The message carries exactly the uploaded file's id.
        assertEquals(listOf(upload.id), (sent!!["files"] as List<*>).map { (it as Map<*, *>)["id"] })
    }

}

/** Photos and videos opens the system's photo picker, which offers both. */
@RunWith(RobolectricTestRunner::class)
class DialogAttachMediaTest : AttachSteps() {

    @Test
    fun aPickedPhotoIsUploaded() {
        val driver = open()
        // The Photos and videos entry must start the system photo picker's action.
        pick(driver, "beach.jpg", ByteArray(1000) { 2 }, entry = "Photos and videos", action = MediaStore.ACTION_PICK_IMAGES)
        driver.until { Stubs.api.uploads.values.any { it.name == "beach.jpg" && it.bytes != null } && "beach.jpg" in driver.texts() }
        // Repeated after until, which does not fail on its own.
        assertTrue(driver.texts().toString(), "beach.jpg" in driver.texts())
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogAttachRetryTest : AttachSteps() {

    @Test
    fun aPartTheStorageRefusedIsUploadedAgain() {
        val driver = open()
        // The Stubs API refuses the next part PUT; the check below expects that refusal to be used
        // up.
        Stubs.api.refusedPartPuts = 1
        val bytes = "first draft of the plan".toByteArray()
        pick(driver, "plan.txt", bytes)
        driver.until { Stubs.api.uploads.values.any { it.name == "plan.txt" && it.bytes != null } && "plan.txt" in driver.texts() }
        // Zero means the refusal happened, and the whole bytes being stored means the refused part
        // was sent again.
        assertEquals(0, Stubs.api.refusedPartPuts)
        assertArrayEquals(bytes, Stubs.api.uploads.values.single { it.name == "plan.txt" }.bytes)
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogAttachOversizeTest : AttachSteps() {

    @Test
    fun aFileOverTheUploadLimitIsRefused() {
        val driver = open()
        // The provider says 200 MiB: the presign is refused (413 too_large) and nothing is stored.
        pick(driver, "huge.bin", ByteArray(1000) { 1 }, claimedSize = 200L * 1024 * 1024)
        // The refused file stays in the panel together with its retry action.
        driver.until { driver.texts().any { it.startsWith("huge.bin") && it.contains("Retry upload") } }
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("huge.bin") && it.contains("Retry upload") })
        // Nothing was stored under that name.
        assertTrue(Stubs.api.uploads.values.none { it.name == "huge.bin" })
    }
}
