package com.zalsano.app

import com.posthog.PostHog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs
import unnamed.TextMappers

/**
 * The dialog screen: opened from home or by a dialog link, and a sent message with the reply streamed in. One class
 * a job: each runs in its own JVM (see README: a screen left open stalls the next class's frames in the same JVM).
 */
@RunWith(RobolectricTestRunner::class)
class DialogScreenTest {

    @Test
    fun homeDialogRowOpensTheDialogWithItsMessagesAndBackLeadsHome() {
        val driver = AppDriver.launch()
        Stubs.api.addDialog("Seeds to buy", messages = listOf("user" to "Which seeds?", "assistant" to "Tomatoes and basil."))
        driver.signInAndTap("Seeds to buy")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Seeds to buy", "Which seeds?", "Tomatoes and basil.")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }

    /** A running turn's progress row counts its time in minutes and seconds (a text that semantics leave out). */
    @Test
    fun aTurnsElapsedTimeReadsMinutesAndSeconds() {
        assertEquals("1:05", TextMappers.formatDuration(65_000))
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogScreenLinkTest {

    @Test
    fun aDialogLinkAtTheStartOpensThatDialogOnceSignedIn() {
        Stubs.start()
        val id = Stubs.api.addDialog("Garden layout", messages = listOf("user" to "Where do the beans go?", "assistant" to "By the fence."))
        val driver = AppDriver.launch(link = "https://service.example/dialogs/$id")
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Where do the beans go?", "By the fence.")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogScreenSendTest {

    @Test
    fun aSentMessageShowsAtOnceAndTheReplyStreamsInUntilTheTurnEnds() {
        val driver = AppDriver.launch()
        Stubs.api.addDialog("Packing list")
        driver.signInAndTap("Packing list")
        driver.type("Pack the tent")
        driver.tap("Send")
        assertTrue(driver.texts().toString(), driver.texts().contains("Pack the tent"))

        var texts = driver.texts()
        for (i in 0 until 50) {
            if (texts.any { it.startsWith("You said: “Pack the tent”.") } && !texts.contains("Stop")) break
            driver.settle(100)
            texts = driver.texts()
        }
        // The stand-in's reply (computed from the message) is one text of several lines.
        assertTrue(texts.toString(), texts.contains("Pack the tent") && texts.any { it.startsWith("You said: “Pack the tent”.") })
        assertTrue(texts.toString(), !texts.contains("Stop"))

        var sent = false
        for (i in 0 until 300) {
            PostHog.flush()
            driver.settle(100)
            sent = Stubs.ingest.eventNames().contains("message_sent")
            if (sent) break
        }
        assertTrue("received: ${Stubs.ingest.eventNames()}", sent)
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogStreamReconnectTest {

    @Test
    fun aDroppedStreamComesBackAfterItsLastEventAndTheReplyEndsWhole() {
        val driver = AppDriver.launch()
        Stubs.api.addDialog("Tides")
        Stubs.api.dialogs.stepMillis = 150
        driver.signInAndTap("Tides")
        driver.type("When is high water")
        driver.tap("Send")
        for (i in 0 until 50) if (driver.texts().none { it.startsWith("You said") }) driver.settle(100)
        Stubs.api.dialogs.dropStreams()

        // The reply renders as markdown: its single line breaks are soft, shown as spaces.
        val whole = "You said: “When is high water”. 4 words, 18 characters. Backwards: “retaw hgih si nehW”. " +
            "In capitals: “WHEN IS HIGH WATER”."
        for (i in 0 until 100) if (!driver.texts().contains(whole) || driver.texts().contains("Stop")) driver.settle(100)
        assertTrue(driver.texts().toString(), driver.texts().contains(whole))
        assertTrue(Stubs.api.dialogs.resumedAfter.isNotEmpty())
    }
}
