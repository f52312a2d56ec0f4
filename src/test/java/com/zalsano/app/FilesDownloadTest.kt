/*
 * A workspace file's Download first copies it into cacheDir/downloads, then asks the system save
 * dialog for a destination. The test plays the user's choice: it registers an output stream for a
 * content URI, returns that URI with RESULT_OK to the pending request, and checks the cached bytes
 * were written to it.
 */
package com.zalsano.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class FilesDownloadTest {

    @Test
    fun aFileIsDownloadedAndSavedWhereTheUserPicks() {
        val driver = AppDriver.launch()
        // Billing must be paid and the computer awake, or the Files screen shows its paused state
        // instead of the listing.
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Files")
        driver.tap("report.txt")
        driver.tap("Download")
        driver.settle(1000)

        val activity = driver.controller.get()
        // single fails unless exactly one file was cached.
        val cached = File(activity.cacheDir, "downloads").walkTopDown().single { it.isFile }
        assertEquals("report.txt", cached.name)
        assertEquals("numbers", cached.readText())
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The document the user picks in the system's save dialog.
        val picked = Uri.parse("content://com.android.providers.downloads.documents/document/7")
        val saved = ByteArrayOutputStream()
        // Registered before the result is delivered, so the app's write to the picked URI lands in
        // saved.
        shadowOf(activity.contentResolver).registerOutputStream(picked, saved)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        driver.settle(1000)
        assertEquals("numbers", saved.toString())
        assertTrue(driver.texts().toString(), driver.texts().contains("Saved"))
    }
}
