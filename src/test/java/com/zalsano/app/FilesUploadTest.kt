package com.zalsano.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class FilesUploadTest {

    @Test
    fun aPickedDeviceFileIsUploadedIntoTheWorkspace() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Files")
        // Frames wait for the clock, else the upload menu's enter animation never ends (see ProjectMemoryTest).
        ShadowChoreographer.setPaused(true)
        driver.tap("Upload")
        driver.settle(500)
        driver.tap("Upload files")

        // The user picks a photo in the system's document picker.
        val activity = driver.controller.get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val photo = Uri.parse("content://com.android.providers.media.documents/document/photo.jpg")
        shadowOf(activity.contentResolver).registerInputStream(photo, "jpeg bytes".byteInputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        driver.settle(2000)

        assertEquals("jpeg bytes", File(Stubs.api.computer.workspace, "photo.jpg").readText())
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("photo.jpg", "report.txt")))
    }
}
