/*
 * Opens two dialogs one after the other in one app run and checks three things. The second screen
 * shows only its own messages, a turn in it sends message_sent and turn_ended to Stubs.ingest, and
 * signing out afterwards reports no $exception event. The trip dialog's turn is left waiting on a
 * question when the test goes back, so its work is still pending when the report dialog opens.
 * PostHog.flush is called between settles so that queued events are sent while the clock runs.
 */
package com.zalsano.app

import com.posthog.PostHog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/**
 * Each dialog screen has its own repository (Repository2): another dialog opened after it shows only its own messages,
 * its turns reach the ingest (message_sent, turn_ended), and signing out ends its work without an uncaught exception.
 */
@RunWith(RobolectricTestRunner::class)
class DialogRepositoryTest {

    /**
     * Returns as soon as check holds, giving up after 100 × 100 ms of clock without failing, so
     * each caller asserts afterwards.
     */
    private fun AppDriver.until(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            settle(100)
        }
    }

    @Test
    fun eachDialogRunsOnItsOwnRepositoryUntilItsScreenGoes() {
        // Frames wait for the clock: the waiting turn's progress animates (QuestionAnswerTest).
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        val trip = Stubs.api.addDialog("Trip plan")
        Stubs.api.postMessage(trip, "/ask Shall I book the train?")
        val report = Stubs.api.addDialog("Weekly report", messages = listOf("user" to "Hi", "assistant" to "Hello."))
        driver.until { "Sign in" in driver.texts() }
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Trip plan")
        driver.until { "Yes" in driver.texts() }

        driver.back()
        driver.tap("Weekly report")
        // "Attach" means the prompt panel is up, not just the messages.
        driver.until { "Hello." in driver.texts() && "Attach" in driver.texts() }
        // Neither the trip dialog's question nor its running turn's Stop may leak into this
        // screen.
        assertFalse(driver.texts().toString(), "Shall I book the train?" in driver.texts() || "Stop" in driver.texts())

        driver.type("Count these words")
        driver.tap("Send")
        driver.until { Stubs.api.dialogs.finishedTurns().any { it.dialogId == report && it.kind == "completed" } }
        for (i in 0 until 100) {
            // Events are flushed before each settle, so the loop ends on the first pass that finds
            // both names at the ingest.
            PostHog.flush()
            driver.settle(100)
            if (Stubs.ingest.eventNames().containsAll(listOf("message_sent", "turn_ended"))) break
        }
        assertTrue(Stubs.ingest.eventNames().toString(), Stubs.ingest.eventNames().containsAll(listOf("message_sent", "turn_ended")))

        driver.back()
        driver.tap("Open menu")
        driver.tap("Sign out")
        // The long settle gives the closing screens time to end their work before the last flush.
        driver.settle(3000)
        PostHog.flush()
        driver.settle(1000)
        assertFalse(Stubs.ingest.eventNames().toString(), "\$exception" in Stubs.ingest.eventNames())
    }
}
