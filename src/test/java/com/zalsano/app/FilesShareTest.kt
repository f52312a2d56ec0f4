/*
 * A file's Share downloads it into cacheDir/downloads and starts a chooser that wraps an
 * ACTION_SEND carrying a content URI for the cached copy.
 */
package com.zalsano.app

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import stubs.Stubs

/** A file's Share downloads it and hands it to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class FilesShareTest {

    @Test
    fun aFileIsSharedThroughTheShareSheet() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Files")
        driver.tap("report.txt")
        driver.tap("Share")
        driver.settle(1000)

        // Read from the application's shadow and consumed, so a second check would see nothing.
        val chooser = checkNotNull(shadowOf(driver.activity.application).nextStartedActivity) { "nothing started" }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream is offered through the app's files provider authority, not as a raw file
        // path.
        assertEquals("com.zalsano.app.plus.files", uri.authority)
        assertEquals("report.txt", uri.lastPathSegment)
        // The shared URI's last segment and the cached file's name and text must all match the
        // workspace file.
        val cached = File(driver.activity.cacheDir, "downloads").walkTopDown().single { it.isFile }
        assertEquals("numbers", cached.readText())
    }
}
