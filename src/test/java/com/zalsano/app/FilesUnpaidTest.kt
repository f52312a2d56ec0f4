/*
 * Without Stubs.api.paid set, Files shows the paused computer and the top-up prompt instead of the
 * listing, even though the computer is awake.
 */
package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class FilesUnpaidTest {

    @Test
    fun unpaidBillingPausesTheFilesAndOffersTopUp() {
        val driver = AppDriver.launch()
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Files")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("The computer is paused", "Top up your balance to access your files.")))
        assertTrue(texts.toString(), !texts.contains("report.txt"))
    }
}
