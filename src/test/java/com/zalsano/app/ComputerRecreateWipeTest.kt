package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

/** J47: the computer screen's recreate and wipe, each after its confirmation. */
@RunWith(RobolectricTestRunner::class)
class ComputerRecreateWipeTest {

    @Test
    fun recreateKeepsTheFilesAndWipeDeletesThemAfterAskingOnceNoTurnRuns() {
        val driver = AppDriver.launch()
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Computer")

        // The seeded dialog's turn still runs: the stand-in refuses (409), the screen says so.
        driver.tap("Recreate")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Recreate the computer?", "The computer will be rebuilt from scratch. Your files are kept.")))
        driver.tap("Recreate")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("Something went wrong. Please try again."))
        assertEquals("awake", Stubs.api.computer.state)

        Stubs.api.dialogs.stopAll()
        while (Stubs.api.dialogs.isBusy()) driver.settle(50)
        driver.tap("Recreate")
        driver.tap("Recreate")
        driver.settle(1000)
        assertEquals("awake", Stubs.api.computer.state)
        assertTrue(Stubs.api.computer.workspace.resolve("report.txt").exists())
        assertTrue(driver.texts().toString(), !driver.texts().contains("Recreate the computer?"))

        driver.tap("Wipe the computer")
        assertTrue(driver.texts().toString(), driver.texts().contains("All files on the computer will be deleted. This cannot be undone."))
        driver.tap("Wipe the computer")
        driver.settle(1000)
        assertTrue(!Stubs.api.computer.workspace.resolve("report.txt").exists())
        assertEquals("asleep", Stubs.api.computer.state)
    }
}
