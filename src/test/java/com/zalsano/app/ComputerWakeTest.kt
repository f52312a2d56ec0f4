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
    fun filesWakeTheSleepingComputerAndRetryListsTheWorkspace() {
        val driver = AppDriver.launch()
        Stubs.api.paid = true
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Files")
        assertTrue(driver.texts().toString(), driver.texts().contains("Could not wake the computer"))
        assertEquals("awake", Stubs.api.computer.state)

        driver.tap("Retry")
        driver.settle(1500)
        assertTrue(driver.texts().toString(), driver.texts().contains("report.txt"))
    }
}
