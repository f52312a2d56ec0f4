/*
 * Two tests open a project or a dialog, use its menu's export, and read the archive it saved in
 * Downloads. The local signedIn takes a data block that runs after launch and before sign-in, so
 * seeded records are there when the home list loads; entry opens a named ZIP in Downloads and
 * returns one entry as text. Frame drawing is paused before launch, so screens advance only while
 * settle moves the clock.
 */
package com.zalsano.app

import android.os.Environment
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** The project menu's and the dialog menu's export save their archives to Downloads. One class a job (own JVM each). */
@RunWith(RobolectricTestRunner::class)
class ProjectExportTest {

    @Test
    fun exportProjectFromItsMenuSavesTheProjectsArchive() {
        ShadowChoreographer.setPaused(true) // the menu's animation ends only as the clock moves (ProjectMemoryTest)
        val driver = signedIn()
        val work = Stubs.api.projects.values.first { it.name == "Work" }
        driver.tap("Work")
        driver.settle(1000)
        driver.tap("Open menu")
        driver.tap("Export project")
        driver.settle(1500)
        assertTrue(driver.texts().toString(), driver.texts().contains("Saved"))
        // The archive's name carries the project's id, read from Stubs.api before the tap.
        val project = entry(driver, "project-${work.id}.zip", "project.json")
        assertTrue(project, project.contains("Work"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogExportTest {

    @Test
    fun exportDialogFromItsMenuSavesTheDialogsArchive() {
        ShadowChoreographer.setPaused(true)
        // Set inside the block, because the dialog is added only when signedIn runs it.
        var id = ""
        val driver = signedIn { id = Stubs.api.addDialog("Draft notes", messages = listOf("user" to "Note this", "assistant" to "Noted.")) }
        driver.tap("Draft notes")
        driver.settle(1500)
        driver.tap("Open menu")
        driver.tap("Export dialog")
        driver.settle(1500)
        assertTrue(driver.texts().toString(), driver.texts().contains("Saved"))
        val dialog = entry(driver, "dialog-$id.zip", "dialog.json")
        assertTrue(dialog, dialog.contains("Note this"))
    }
}

private fun signedIn(data: () -> Unit = {}): AppDriver = AppDriver.launch().apply {
    // Runs before the first settle and before "Sign in", so the added dialog is already listed on
    // the home screen.
    data()
    settle(2000) // paused, the start's frames come slower on a busy machine
    tap("Sign in")
    browser()
    settle(1500)
}

/**
 * A missing entry makes getEntry return null and getInputStream throw, so an absent file fails the
 * test with an exception rather than an assertion.
 */
private fun entry(driver: AppDriver, zip: String, name: String): String =
    ZipFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), zip)).use { it.getInputStream(it.getEntry(name)).readBytes().decodeToString() }
