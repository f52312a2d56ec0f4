/*
 * Drives the dialog screen through Robolectric with AppDriver against Stubs.api, one test class
 * per job: answering a question card, rating an answer down, rating the whole dialog, and copying
 * and quoting a message. Each test seeds a dialog in Stubs.api, signs in and opens it, and taps by
 * visible text. It then polls the backend's records between settle calls until the expected effect
 * appears, and asserts on both backend state and screen texts. Rating dialogs, menus and sheets
 * are separate compose roots, so the tests collect those roots and act in them with tapIn.
 */
package com.zalsano.app

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** The dialog screen's message jobs: a question answered, an answer rated, the dialog rated, a message copied and quoted. One class a job (own JVM each). */
@RunWith(RobolectricTestRunner::class)
class QuestionAnswerTest {

    @Test
    fun aQuestionWithOptionsIsAnsweredAndTheTurnGoesOn() {
        // Frames wait for the clock (as in QuestionCardTest): the waiting turn's progress animates.
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        // The question is posted before sign-in, so the dialog already has a turn waiting on it
        // when the screen opens.
        val id = Stubs.api.addDialog("Trip")
        Stubs.api.postMessage(id, "/ask Shall I book the train?")
        // Once "Sign in" shows, the remaining passes skip the settle, so the loop costs at most 50
        // × 100 ms of clock.
        for (i in 0 until 50) if ("Sign in" !in driver.texts()) driver.settle(100)
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Trip")
        // Waits up to 100 × 200 ms, 20 s of clock, for the option buttons to render.
        for (i in 0 until 100) if (!driver.texts().contains("Yes")) driver.settle(200)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Shall I book the train?", "Yes", "No")))
        // The options are laid out under their question, in the card, not beside it off the screen.
        val question = driver.bounds("Shall I book the train?")
        val yes = driver.bounds("Yes")
        // Example: question bottom 300, Yes top 310 and Yes left 40 < question right 600 passes;
        // an option placed to the right, with left ≥ right, fails.
        assertTrue("$question $yes", yes.top >= question.bottom && yes.left < question.right)

        driver.tap("Yes")
        driver.tap("Send")
        var reply: Any? = null
        for (i in 0 until 100) {
            // Each pass reads the dialog's last message text from the export, so reply holds the
            // newest text even if no completed turn shows up in 100 passes.
            reply = (Stubs.api.dialogs.exportDialogs { it.id == id }.first()["messages"] as List<*>).map { (it as Map<*, *>)["text"] }.last()
            if (Stubs.api.dialogs.finishedTurns().any { it.dialogId == id && it.kind == "completed" }) break
            driver.settle(100)
        }
        // The reply must name the chosen option first and then quote the question, which shows
        // that the answer reached the same turn.
        assertTrue(reply.toString(), reply.toString().startsWith("You answered: Yes.\nYou said: \u201cShall I book the train?\u201d."))
        // The backend has the reply, but the screen still needs frames to show it.
        driver.settle(500)
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("You answered: Yes.") })
    }
}

@RunWith(RobolectricTestRunner::class)
class MessageRatingTest {

    @Test
    fun anAnswerIsRatedDownWithAReason() {
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Rated", messages = listOf("user" to "Hello", "assistant" to "Hi."))
        driver.signInAndTap("Rated")
        // The reasons open in a dialog window, a compose root of its own.
        val roots = mutableListOf<ViewRootForTest>()
        // Every compose root created while tapping is recorded, so the reasons dialog can be
        // searched. The finally clears the callback even if the tap throws, so later views are not
        // captured.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        try {
            driver.tap("Bad answer")
            driver.settle(500)
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
        }
        // tapIn searches only the captured roots, not the main screen.
        tapIn(roots, "Wrong answer")
        driver.settle(300)
        tapIn(roots, "Send")
        var ratings = emptyMap<String, Map<String, Any?>>()
        for (i in 0 until 100) {
            // The loop stops at the first non-empty result; single() below then fails if more than
            // one message was rated.
            ratings = Stubs.api.dialogs.messageRatings(id)
            if (ratings.isNotEmpty()) break
            driver.settle(100)
        }
        val rating = ratings.values.single()
        assertEquals(ratings.toString(), "DOWN", rating["rating"])
        // The visible reason "Wrong answer" must reach the backend as the code "wrong".
        assertEquals(ratings.toString(), listOf("wrong"), rating["reasons"])
        driver.settle(500)
        assertTrue(driver.texts().toString(), driver.texts().contains("Thanks for your feedback!"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogRatingTest {

    @Test
    fun theDialogIsRatedWithStarsAndAReason() {
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Slow one", messages = listOf("user" to "Plan my week", "assistant" to "Monday: rest."))
        driver.signInAndTap("Slow one")
        // The list holds the roots opened during the tap; the star picker and its reasons live
        // there.
        val dialog = windows(driver) { driver.tap("Rate dialog") }
        tapIn(dialog, "2\u2605")
        driver.settle(300)
        // Three stars or fewer ask what went wrong.
        assertTrue(texts(dialog).toString(), texts(dialog).contains("What went wrong?"))
        tapIn(dialog, "Too slow")
        driver.settle(300)
        tapIn(dialog, "Save rating")
        // The loop only waits; if the rating never arrives, the !! below fails the test.
        for (i in 0 until 100) if (Stubs.api.dialogs.ratingOf(id) == null) driver.settle(100)
        val rating = Stubs.api.dialogs.ratingOf(id)!!
        // Comparing string forms makes the assertion independent of the number type and the list
        // class the backend stores: "2" and "[too_slow]".
        assertEquals(rating.toString(), listOf("2", "[too_slow]"), listOf(rating["rating"].toString(), rating["reasons"].toString()))
        driver.settle(500)
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialog rated 2"))
    }
}

@RunWith(RobolectricTestRunner::class)
class CopyMessageTest {

    @Test
    fun aMessageIsCopiedToTheClipboardAndQuotedIntoTheDraft() {
        val driver = AppDriver.launch()
        Stubs.api.addDialog("Recipe", messages = listOf("user" to "Pancakes?", "assistant" to "Flour, milk, eggs."))
        driver.signInAndTap("Recipe")
        // The first message's copy button.
        driver.tap("Copy")
        driver.settle(500)
        // The Robolectric clipboard service holds the copied clip; item 0 must be the first
        // message's text.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("Pancakes?", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(driver.texts().toString(), driver.texts().contains("Copied"))

        // Quoting shows the message's source in a sheet; its Quote puts the text into the draft as a quote.
        val sheet = windows(driver) { driver.tap("Quote message") }
        tapIn(sheet, "Quote")
        driver.settle(500)
        // A quote is the message prefixed with "> " and followed by a blank line, so the cursor
        // lands below it.
        assertTrue(driver.texts().toString(), driver.texts().contains("> Pancakes?\n\n"))
    }
}

/** Taps the element showing [text] in the windows opened meanwhile (dialogs, popups). */
internal fun tapIn(roots: List<ViewRootForTest>, text: String) {
    // The match is exact, on a node's text or its content description. lastOrNull takes the last
    // match across roots, so when several windows show the text, the one later in the list wins.
    var node: SemanticsNode? = nodesIn(roots).lastOrNull { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == text }
    } ?: error("No window shows \"$text\": ${texts(roots)}")
    // Text nodes inside a button carry no click action, so the search climbs parents to the
    // nearest node that has one.
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    // The click action is invoked directly, not through a touch event. A label with no clickable
    // ancestor fails with its text.
    checkNotNull(node) { "\"$text\" can't be tapped" }.config[SemanticsActions.OnClick].action!!.invoke()
}
