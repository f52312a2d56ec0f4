/*
 * Opens Files for a paid account whose Stubs computer starts with two files and waits until the
 * listing shows. It then sets the computer to wiping and checks the message a folder shows.
 */
package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class ComputerWakeTest {

    @Test
    fun filesWakeTheSleepingComputerListTheWorkspaceOnceItIsAwakeAndTellAWipe() {
        val driver = AppDriver.launch()
        // Paid, so the files call reaches the computer instead of being answered as unpaid.
        Stubs.api.paid = true
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        Stubs.api.computer.addFile("docs/plan.txt", "steps".toByteArray())
        driver.signInAndOpen("Files")
        driver.settleUntil { "report.txt" in driver.texts() }
        assertEquals("awake", Stubs.api.computer.state)
        assertTrue(driver.texts().toString(), "Could not wake the computer" !in driver.texts())

        // Being wiped, the computer can't list a folder: the screen says why.
        Stubs.api.computer.state = "wiping"
        // "docs" is the folder created by the second file's path.
        driver.tap("docs")
        driver.settleUntil { "Your computer is being wiped. This may take a few minutes." in driver.texts() }
    }
}
