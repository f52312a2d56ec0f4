/*
 * A folder's long-press menu offers Open, Download as ZIP and Share as ZIP. An oversized folder is
 * refused with a message and nothing is started; a small folder is zipped into cacheDir/downloads
 * and handed to a chooser with ACTION_SEND.
 */
package com.zalsano.app

import android.content.Intent
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import stubs.Stubs

/** A folder's menu (a long press) shares the folder as a ZIP archive; one of too many files is refused first. */
@RunWith(RobolectricTestRunner::class)
class FilesZipTest {

    @Test
    fun aFolderIsSharedAsAZip() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("data/table.csv", "a,b".toByteArray())
        // 0..1000 is inclusive, so logs holds 1001 empty files, enough for the refusal.
        for (i in 0..1000) Stubs.api.computer.addFile("logs/$i.txt", byteArrayOf())
        driver.signInAndOpen("Files")
        driver.longTap("logs")
        driver.tap("Share as ZIP")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), "The folder has too many files for one ZIP" in driver.texts())
        // The refused share started no activity at all.
        assertEquals(null, shadowOf(driver.activity.application).nextStartedActivity)

        driver.longTap("data")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Open", "Download as ZIP", "Share as ZIP")))
        driver.tap("Share as ZIP")
        driver.settle(1000)

        val chooser = checkNotNull(shadowOf(driver.activity.application).nextStartedActivity) { "nothing started" }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // single also shows the refused folder left no file in the cache.
        val zip = File(driver.activity.cacheDir, "downloads").walkTopDown().single { it.isFile }
        assertEquals("data.zip", zip.name)
        // The entry is table.csv at the archive's root, not data/table.csv.
        assertEquals("a,b", ZipFile(zip).use { it.getInputStream(it.getEntry("table.csv")).readBytes().decodeToString() })
    }
}
