package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class HomeRunningTurnTest {

    @Test
    fun homeShowsTheDialogsWhoseTurnRunsOrWaits() {
        val driver = AppDriver.launch()
        // A turn that streams its first piece only after a minute is still running while the home loads.
        Stubs.api.dialogs.stepMillis = 60_000
        Stubs.api.postMessage(Stubs.api.addDialog("Long answer"), "Tell me a story")
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        val texts = driver.texts()
        assertEquals(texts.toString(), "Thinking…", texts[texts.indexOf("Long answer") + 1])
        // The seeded "Trip plan" turn waits for the answer to its question.
        assertEquals(texts.toString(), "Waiting…", texts[texts.indexOf("Trip plan") + 1])
        assertTrue(texts.toString(), texts.count { it == "Thinking…" || it == "Waiting…" } == 2)
    }
}
