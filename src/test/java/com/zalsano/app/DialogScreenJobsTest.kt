/*
 * Five test classes, each on one path of the dialog screen against Stubs.api: stopping a running
 * turn, sending a blank draft, a send the backend refuses, paging back through a long history, and
 * starting a dialog from home. Each launches the app with AppDriver, seeds the backend, opens a
 * dialog and then polls driver.texts() or the exported dialogs between settle calls. It asserts on
 * what the screen shows and what the backend stored, so both sides of each path are checked.
 */
package com.zalsano.app

import org.junit.Assert.assertEquals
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
        // The slow step keeps the turn running, so Stop is still on screen when it is tapped.
        Stubs.api.dialogs.stepMillis = 60_000
        val id = Stubs.api.addDialog("Long answer")
        Stubs.api.postMessage(id, "Tell me a story")
        driver.signInAndTap("Long answer")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Tell me a story", "Stop")))

        driver.tap("Stop")
        var texts = driver.texts()
        for (i in 0 until 50) {
            // contains matches whole texts, so "Stopped" does not count as "Stop"; the loop needs
            // the label gone and the turn's end shown.
            if (texts.contains("Stopped") && !texts.contains("Stop")) break
            driver.settle(100)
            texts = driver.texts()
        }
        assertTrue(texts.toString(), texts.contains("Stopped") && !texts.contains("Stop"))
        assertTrue(Stubs.api.dialogs.finishedTurns().any { it.dialogId == id && it.kind == "stopped" })
        // Once the history is read again, the turn's end shows once, on its last message (not under the prompt too).
        driver.settle(1500)
        // The end label must show exactly once, not also under the prompt.
        assertEquals(driver.texts().toString(), 1, driver.texts().count { it == "Stopped" })
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogScreenEmptySendTest {

    @Test
    fun anEmptyDraftIsNotSent() {
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Quiet dialog", messages = listOf("user" to "Hello", "assistant" to "Hi."))
        driver.signInAndTap("Quiet dialog")
        // The draft is only spaces, so it counts as empty.
        driver.type("   ")
        driver.tap("Send")
        driver.settle(1000)
        val messages = Stubs.api.dialogs.exportDialogs { it.id == id }.first()["messages"] as List<*>
        // Only the two seeded messages; a send would have made three.
        assertEquals(2, messages.size)
        // Turns with an empty modelId do not count, so only a turn that ran on a model fails this.
        assertTrue(Stubs.api.dialogs.finishedTurns().none { it.dialogId == id && it.modelId.isNotEmpty() })
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Hello", "Hi.", "Send")) && !driver.texts().contains("Stop"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogScreenFailedSendTest {

    @Test
    fun aRefusedSendRestoresTheListAndSaysSo() {
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Shopping", messages = listOf("user" to "Milk?", "assistant" to "Two litres."))
        // The flag is set before the screen opens, so the first send is refused.
        Stubs.api.dialogs.refusePosts = true
        driver.signInAndTap("Shopping")
        driver.type("Buy bread")
        driver.tap("Send")
        var texts = driver.texts()
        for (i in 0 until 100) {
            if (texts.contains("Something went wrong. Please try again.")) break
            driver.settle(100)
            texts = driver.texts()
        }
        assertTrue(texts.toString(), texts.contains("Something went wrong. Please try again."))
        // The optimistic message is gone; the draft keeps the text (the field is the only place showing it).
        assertEquals(texts.toString(), 1, texts.count { it == "Buy bread" })
        assertTrue(texts.toString(), texts.containsAll(listOf("Milk?", "Two litres.")))
        // The backend still holds only the two seeded messages.
        assertEquals(2, (Stubs.api.dialogs.exportDialogs { it.id == id }.first()["messages"] as List<*>).size)
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogScreenPagingTest {

    @Test
    fun aLongDialogShowsItsNewestPageAndLoadsOlderOnesOnScroll() {
        val driver = AppDriver.launch()
        // 120 messages: more than two pages of 50.
        Stubs.api.addDialog("Long history", messages = (1..60).flatMap { listOf("user" to "Question $it", "assistant" to "Answer $it") })
        driver.signInAndTap("Long history")
        // The newest page (messages 71..120) opens at its first row; the page before it lies above, out of view.
        var texts = driver.texts()
        // Worked example: the newest page is messages 71..120, that is pairs 36..60, so its first
        // row reads Question 36.
        assertTrue(texts.toString(), texts.first() == "Question 36" && !texts.contains("Question 1"))

        // Each scroll to the top may load one older page: messages 21..70, then 1..20. Six tries,
        // each with 700 ms to load, cover both pages.
        for (i in 0 until 6) {
            driver.scrollToTop()
            driver.settle(700)
            texts = driver.texts()
            if (texts.contains("Question 1")) break
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Question 1", "Answer 1")))
    }
}

@RunWith(RobolectricTestRunner::class)
class NewDialogTest {

    @Test
    fun aNewDialogFromHomeTakesTheFirstLineAsItsTitle() {
        val driver = AppDriver.launch()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("New dialog")
        driver.settle(500)
        // Only the first line should become the title; the whole text should be sent.
        driver.type("Plan the route\nwith two stops on the way")
        driver.tap("Send")
        var titles = emptyList<Any?>()
        for (i in 0 until 100) {
            // An always-true filter exports every dialog, so the list holds every title.
            titles = Stubs.api.dialogs.exportDialogs { true }.map { it["title"] }
            if ("Plan the route" in titles) break
            driver.settle(100)
        }
        assertTrue(titles.toString(), "Plan the route" in titles)
        driver.settle(1000)
        val texts = driver.texts()
        // The started dialog's screen replaces the new-dialog screen.
        assertTrue(texts.toString(), texts.contains("Plan the route") && !texts.contains("Plan the route\nwith two stops on the way"))
        // The dialog screen sends the started dialog's text as its first message.
        var sent = emptyList<Any?>()
        for (i in 0 until 100) {
            // All message texts of the dialogs titled "Plan the route", the one just started.
            sent = Stubs.api.dialogs.exportDialogs { it.title == "Plan the route" }.flatMap { it["messages"] as List<*> }
                .map { (it as Map<*, *>)["text"] }
            if (sent.isNotEmpty()) break
            driver.settle(100)
        }
        assertTrue(sent.toString(), "Plan the route\nwith two stops on the way" in sent)
    }
}
