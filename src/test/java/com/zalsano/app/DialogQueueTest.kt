package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** The queue while a turn runs: two messages queued from the prompt panel, reordered, and one deleted. */
@RunWith(RobolectricTestRunner::class)
class DialogQueueTest {

    private fun AppDriver.until(check: () -> Boolean) {
        for (i in 0 until 50) {
            if (check()) return
            settle(100)
        }
    }

    @Test
    fun twoQueuedMessagesAreReorderedAndOneDeleted() {
        // Frames wait for the clock: the running turn's progress animates, and a typed field's frames would come at once, forever.
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        Stubs.api.dialogs.stepMillis = 60_000
        val id = Stubs.api.addDialog("Busy dialog")
        Stubs.api.postMessage(id, "Write a long essay")
        driver.until { "Sign in" in driver.texts() }
        driver.signInAndTap("Busy dialog")

        driver.type("First extra")
        driver.tap("Add to queue")
        driver.until { Stubs.api.dialogs.queueTexts(id).size == 1 }
        driver.type("Second extra")
        driver.tap("Add to queue")
        driver.until { Stubs.api.dialogs.queueTexts(id).size == 2 && driver.texts().contains("Second extra") }
        assertEquals(listOf("First extra", "Second extra"), Stubs.api.dialogs.queueTexts(id))

        // Only the second message can move up.
        driver.tap("Move up")
        driver.until { Stubs.api.dialogs.queueTexts(id).first() == "Second extra" }
        assertEquals(listOf("Second extra", "First extra"), Stubs.api.dialogs.queueTexts(id))

        // The first row's Delete (the list lies above the panel).
        driver.tap("Delete")
        driver.until { !driver.texts().contains("Second extra") }
        assertEquals(listOf("First extra"), Stubs.api.dialogs.queueTexts(id))
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("First extra") && !texts.contains("Second extra"))
    }
}
