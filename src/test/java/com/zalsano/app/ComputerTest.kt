/*
 * Opens the Computer screen while the Stubs computer reports "wiping", then checks the status
 * sentence, both buttons and the Back path to home.
 */
package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class ComputerTest {

    @Test
    fun drawerComputerShowsItsStateAndBackLeadsHome() {
        val driver = AppDriver.launch()
        // Set before opening, so the screen's first load already sees the wiping state.
        Stubs.api.computer.state = "wiping"
        driver.signInAndOpen("Computer")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Computer", "Your computer is being wiped. This may take a few minutes.", "Recreate", "Wipe the computer")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
