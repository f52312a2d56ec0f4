package com.zalsano.app

import android.content.Intent
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import start.DeviceFiles
import stubs.Stubs

/** A picked folder's files go up through the presigned upload and are moved into the workspace under its name. */
@RunWith(RobolectricTestRunner::class)
class FilesUploadTest {

    @Test
    fun aPickedFolderIsUploadedIntoTheWorkspaceAndAnUnavailableComputerIsSaid() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        val trip = File(Files.createTempDirectory("device").toFile(), "Trip")
        File(trip, "photos").mkdirs()
        File(trip, "notes.txt").writeText("a note")
        File(trip, "photos/beach.jpg").writeText("jpeg bytes")
        driver.signInAndOpen("Files")
        // Frames wait for the clock, else the upload menu's enter animation never ends (see ProjectMemoryTest).
        ShadowChoreographer.setPaused(true)
        driver.tap("Upload")
        driver.settle(500)
        driver.tap("Upload folder")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(driver.activity).peekNextStartedActivityForResult().intent.action)
        DeviceFiles.pick(driver, trip)
        // The listing reloads after each move, so "Trip" shows before the last file is in; the upload's own reload ends after it.
        driver.settleUntil { "Trip" in driver.texts() && File(Stubs.api.computer.workspace, "Trip/photos/beach.jpg").exists() }
        driver.settle(1000)

        assertEquals(listOf("beach.jpg", "notes.txt"), Stubs.api.uploads.values.map { it.name }.sorted())
        assertEquals("a note", File(Stubs.api.computer.workspace, "Trip/notes.txt").readText())
        assertEquals("jpeg bytes", File(Stubs.api.computer.workspace, "Trip/photos/beach.jpg").readText())
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Trip", "report.txt")))

        // Asleep, the computer refuses the move: the screen says it is unavailable.
        Stubs.api.computer.sleep()
        driver.tap("Upload")
        driver.settle(500)
        driver.tap("Upload files")
        DeviceFiles.pick(driver, File(trip, "notes.txt"))
        driver.settleUntil { "The computer is unavailable right now. Please try again later." in driver.texts() }
    }
}
