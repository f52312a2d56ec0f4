/*
 * Files, opened from the drawer, lists the workspace's top level, opens a folder in place, creates
 * a folder inside the open one, and Back returns to the home screen.
 */
package com.zalsano.app

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class FilesTest {

    @Test
    fun drawerFilesListsTheWorkspaceOpensAFolderMakesAFolderAndBackLeadsHome() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        Stubs.api.computer.addFile("notes.md", "# notes".toByteArray())
        Stubs.api.computer.addFile("data/table.csv", "a,b".toByteArray())
        driver.signInAndOpen("Files")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Files", "data", "notes.md", "report.txt")))
        // Home's "Dialogs" header is gone, so Files replaced the home screen.
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("data")
        driver.settle(1500)
        assertTrue(driver.texts().toString(), driver.texts().contains("table.csv") && !driver.texts().contains("notes.md"))

        // The first tap opens the name prompt; after typing, the second tap confirms it.
        driver.tap("New folder")
        driver.type("plans")
        driver.tap("New folder")
        driver.settle(1500)
        // Checked on the workspace disk under data, because the folder is created inside the
        // folder that is open.
        assertTrue(File(Stubs.api.computer.workspace, "data/plans").isDirectory)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("plans", "table.csv")))

        // One Back from inside data leads home, not to the parent folder.
        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
