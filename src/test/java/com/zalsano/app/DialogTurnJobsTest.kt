/*
 * Test classes for dialog turns and sends that end out of the ordinary: a turn failing for lack of
 * balance, a send refused for a blocked or restricted account, an agent-published file opened or
 * saved, and a tool with no label. Each seeds a dialog, sets up its case with a command message or
 * a flag on Stubs.api, and waits with waitFor or until. Links that leave the app are checked
 * through Robolectric's record of started activities; the record is drained first so that earlier
 * intents, such as the attachment picker's, don't match. The published-file tests share
 * publishSummary, which attaches notes.txt through AttachSteps and waits for the reply's file
 * link.
 */
package com.zalsano.app

import android.content.Intent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.DeviceFiles
import stubs.Stubs

// The dialog screen's turn jobs: a failed turn's notice and its account link, a refused send's support link, a restriction's notice, a file the agent made, a tool with no label.
// One class a job (own JVM each).

/** Signs in and opens a new dialog [title] with one exchange. */
private fun AppDriver.openDialog(title: String) {
    // One seeded exchange gives the screen a history before the tested send.
    Stubs.api.addDialog(title, messages = listOf("user" to "Hi", "assistant" to "Hello."))
    signInAndTap(title)
}

/**
 * Returns as soon as check holds; the default 100 tries allow 10 s of clock, and 600 allow a
 * minute. It never fails by itself.
 */
private fun AppDriver.waitFor(tries: Int = 100, check: () -> Boolean) {
    for (i in 0 until tries) {
        if (check()) return
        settle(100)
    }
}

@RunWith(RobolectricTestRunner::class)
class TurnErrorTest {

    @Test
    fun aTurnOutOfMoneyShowsItsNoticeAndTheTopUpLinkOpensTheBrowser() {
        val driver = AppDriver.launch()
        driver.openDialog("Budget")
        driver.type("/fail out_of_money")
        // The sent message is expected to end in a turn failure, shown as a notice with a top-up
        // link.
        driver.tap("Send")
        driver.waitFor { "Top up balance" in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().contains("Your balance is too low to continue."))

        driver.tap("Top up balance")
        // nextStartedActivity removes and returns the intent the tap started.
        val opened = shadowOf(driver.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${Stubs.api.base}/account/billing", opened.dataString)
    }
}

/** Attaches notes.txt and sends it; the agent publishes its summary, notes.txt.summary.txt. */
private fun AttachSteps.publishSummary(): AppDriver {
    val driver = open()
    pick(driver, "notes.txt", "seeds and beds".toByteArray())
    // The upload must have its bytes and the attachment chip must show the name before sending, or
    // the turn could run without the file.
    driver.until { Stubs.api.uploads.values.any { it.name == "notes.txt" && it.bytes != null } && "notes.txt" in driver.texts() }
    driver.type("Sum it up")
    driver.tap("Send")
    // The turn's end puts the history's copy of the reply in the live one's place: the file is tapped there.
    driver.until { "notes.txt.summary.txt" in driver.texts() && "Stop" !in driver.texts() }
    return driver
}

@RunWith(RobolectricTestRunner::class)
class PublishedFileTest : AttachSteps() {

    @Test
    fun aFileTheAgentPublishedIsDownloadedAndOpened() {
        val driver = publishSummary()

        val app = shadowOf(driver.activity.application)
        // Drains the started-activity record so the next intent read is the one this tap starts.
        while (app.nextStartedActivity != null) Unit // the picker the attachment came from
        driver.tap("notes.txt.summary.txt")
        // peek leaves the intent in place, so the next line still reads it.
        driver.until { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the VIEW intent in EXTRA_INTENT; the untyped getter is deprecated,
        // hence the suppression.
        @Suppress("DEPRECATION") val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        // The download is kept under cacheDir in dialog-files, in a folder named after the file.
        val saved = File(driver.activity.cacheDir, "dialog-files/notes.txt.summary.txt/notes.txt.summary.txt")
        // "seeds and beds" is 14 characters of ASCII, which makes 14 bytes.
        assertTrue(saved.readText().startsWith("notes.txt: 14 bytes, SHA-256 "))
    }
}

@RunWith(RobolectricTestRunner::class)
class PublishedFileSaveTest : AttachSteps() {

    @Test
    fun aFileTheAgentPublishedIsSavedWhereTheUserPicks() {
        val driver = publishSummary()

        driver.tap("Save")
        // The peek leaves the save request in place so DeviceFiles.pick can answer it.
        val picker = shadowOf(driver.activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals("notes.txt.summary.txt", picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        // The document the user picks in the system's save dialog: a file on this machine, as the start command's --pick.
        val saved = File.createTempFile("saved", ".txt").apply { deleteOnExit() }
        // Delivers the temp file as the document the picker returned; the app writes the summary
        // into it.
        DeviceFiles.pick(driver, saved)
        driver.until { driver.texts().contains("Saved") }
        assertTrue(saved.readText(), saved.readText().startsWith("notes.txt: 14 bytes, SHA-256 "))
    }
}

@RunWith(RobolectricTestRunner::class)
class RefusedSendSupportLinkTest {

    @Test
    fun aSendRefusedForABlockedAccountOffersSupportInTheSnackbar() {
        val driver = AppDriver.launch()
        driver.openDialog("Standing")
        // The flag is set after the dialog opens, so sign-in and opening work and only this send
        // is refused.
        Stubs.api.blocked = true
        driver.type("Hello again")
        driver.tap("Send")
        driver.waitFor { "Contact support" in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().contains("Account standing"))

        val app = shadowOf(driver.activity.application)
        // Earlier intents are drained so the support link is the next one read.
        while (app.nextStartedActivity != null) Unit
        driver.tap("Contact support")
        driver.waitFor { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${Stubs.api.base}/account/moderation", opened.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class RestrictedSendNoticeTest {

    @Test
    fun aSendRefusedForARestrictionShowsItsNoticeInThePromptsPlaceWithTheSupportLinkUntilItEnds() {
        val driver = AppDriver.launch()
        driver.openDialog("Pause")
        Stubs.api.restrictedUntil = java.time.Instant.now().plusSeconds(20) // over before the notice's recheck, 30 s on
        driver.type("Hello again")
        driver.tap("Send")
        driver.waitFor { "Contact support" in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("Your account is restricted until ") })
        // The notice takes the prompt's place, so Send is gone.
        assertTrue(driver.texts().toString(), "Send" !in driver.texts())

        val app = shadowOf(driver.activity.application)
        while (app.nextStartedActivity != null) Unit
        driver.tap("Contact support")
        driver.waitFor { app.peekNextStartedActivity() != null }
        assertEquals("${Stubs.api.base}/account/moderation", app.nextStartedActivity.dataString)

        // When the restriction ends, the prompt is back.
        assertTrue(driver.texts().toString(), "Send" !in driver.texts())
        // 600 × 100 ms is a minute of clock, well past the 30 s recheck, by which time the 20 s
        // restriction has ended.
        driver.waitFor(600) { "Send" in driver.texts() }
        assertTrue(driver.texts().toString(), "Contact support" !in driver.texts())
    }
}

@RunWith(RobolectricTestRunner::class)
class MissingToolLabelTest {

    @Test
    fun aToolWithNoLabelIsReportedOnce() {
        val driver = AppDriver.launch()
        driver.openDialog("Tides")
        driver.type("/tool tide_gauge When is high water?")
        driver.tap("Send")
        // Waits for a completed turn that ran on a model, and for the tool's row on screen.
        driver.waitFor { Stubs.api.dialogs.finishedTurns().any { it.kind == "completed" && it.modelId.isNotEmpty() } && "Tide gauge" in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().contains("Tide gauge"))
        driver.waitFor { Stubs.api.missingToolLabels.isNotEmpty() }
        // An equal one-element list means the missing label was reported exactly once.
        assertEquals(listOf("tide_gauge"), Stubs.api.missingToolLabels)
    }
}
