package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

/** The dialog screen's remaining jobs: stop, an empty draft, a refused send, older pages, a new dialog. One class a job (own JVM each). */
@RunWith(RobolectricTestRunner::class)
class DialogScreenStopTest {

    @Test
    fun stopEndsTheRunningTurnAsCancelled() {
        val driver = AppDriver.launch()
        Stubs.api.dialogs.stepMillis = 60_000
        val id = Stubs.api.addDialog("Long answer")
        Stubs.api.postMessage(id, "Tell me a story")
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Long answer")
        driver.settle(1500)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Tell me a story", "Stop")))

        driver.tap("Stop")
        var texts = driver.texts()
        for (i in 0 until 50) {
            if (texts.contains("Stopped") && !texts.contains("Stop")) break
            driver.settle(100)
            texts = driver.texts()
        }
        assertTrue(texts.toString(), texts.contains("Stopped") && !texts.contains("Stop"))
        assertTrue(Stubs.api.dialogs.finishedTurns().any { it.dialogId == id && it.kind == "stopped" })
    }
}
