/*
 * Tests the agent's question card. Each helper seeds a dialog in Stubs.api with a slash-command
 * message whose turn asks the user, signs in, opens that dialog and waits for the card's controls.
 * Each test class then answers in one way: a typed answer, a skip, a filled sign-in form, an
 * approved or declined command, or a spend-limit yes. reply polls the stub until the dialog's turn
 * is recorded as completed and returns the last message. Answers that carry form or command values
 * are also checked as stored secrets.
 */
package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** The question card's other answers: an own typed answer, skip, a browser form sent as secrets; the turn goes on with each. One class a path (own JVM each). */
private fun askAndOpen(question: String, command: String = "/ask"): Pair<AppDriver, String> {
    // Frames wait for the clock (as in DialogQueueTest): the waiting turn's progress animates, and a typed field's frames would come at once, forever.
    ShadowChoreographer.setPaused(true)
    val driver = AppDriver.launch()
    val id = Stubs.api.addDialog("Trip")
    Stubs.api.postMessage(id, "$command $question")
    // Settles 100 ms at a time for up to 50 passes until the start screen shows "Sign in"; once it
    // shows, the remaining passes settle nothing.
    for (i in 0 until 50) if ("Sign in" !in driver.texts()) driver.settle(100)
    driver.tap("Sign in")
    driver.browser()
    driver.settle(1500)
    driver.tap("Trip")
    // Up to 100 passes of 200 ms wait for Skip, which shows only once the turn has reached its
    // question.
    for (i in 0 until 100) if (!driver.texts().contains("Skip")) driver.settle(200)
    assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf(question, "Yes", "No", "Your own answer", "Skip")))
    // The id goes back with the driver so reply can read this dialog's messages from the stub.
    return driver to id
}

/** The reply once the turn completed (the stand-in computes it from the answer it got). */
private fun reply(driver: AppDriver, id: String): String {
    var reply: Any? = null
    for (i in 0 until 100) {
        // The filter by id is expected to give one exported dialog, and its "messages" list of
        // maps is reduced to the last message's text.
        reply = (Stubs.api.dialogs.exportDialogs { it.id == id }.first()["messages"] as List<*>).map { (it as Map<*, *>)["text"] }.last()
        // The text is read before this check in every pass, so the value returned is the one seen
        // in the pass that found the completed turn; after 100 passes it is whatever was read
        // last.
        if (Stubs.api.dialogs.finishedTurns().any { it.dialogId == id && it.kind == "completed" }) break
        driver.settle(100)
    }
    // A null text becomes "null" here, so a missing reply fails the callers' startsWith assertions
    // instead of throwing.
    return reply.toString()
}

/** Opens a dialog whose turn asks to approve a command that needs its API_TOKEN secret. */
private fun askToRun(): Pair<AppDriver, String> {
    // Paused for the same reason as in askAndOpen.
    ShadowChoreographer.setPaused(true)
    val driver = AppDriver.launch()
    val id = Stubs.api.addDialog("Deploy")
    Stubs.api.postMessage(id, "/run Deploy the site")
    for (i in 0 until 50) if ("Sign in" !in driver.texts()) driver.settle(100)
    driver.tap("Sign in")
    driver.browser()
    driver.tap("Deploy")
    // No fixed settle follows the browser step here; this loop waits up to 100 passes of 200 ms
    // for the approval card's Decline.
    for (i in 0 until 100) if ("Decline" !in driver.texts()) driver.settle(200)
    return driver to id
}

@RunWith(RobolectricTestRunner::class)
class QuestionOwnAnswerTest {

    @Test
    fun anOwnAnswerIsTypedAndSent() {
        val (driver, id) = askAndOpen("How shall I travel?")
        driver.tap("Your own answer")
        driver.type("By bus", 0)
        driver.tap("Send")
        val reply = reply(driver, id)
        // The reply echoes the answer and then the question in curly quotes, so both the answer
        // sent and the dialog it belongs to are checked.
        assertTrue(reply, reply.startsWith("You answered: By bus.\nYou said: \u201cHow shall I travel?\u201d."))
    }
}

@RunWith(RobolectricTestRunner::class)
class QuestionSkipTest {

    @Test
    fun aQuestionIsSkipped() {
        val (driver, id) = askAndOpen("Shall I book the hotel?")
        driver.tap("Skip")
        val reply = reply(driver, id)
        assertTrue(reply, reply.startsWith("You answered: (skipped).\nYou said: \u201cShall I book the hotel?\u201d."))
    }
}

@RunWith(RobolectricTestRunner::class)
class QuestionBrowserFormTest {

    @Test
    fun aSignInFormIsFilledAndItsValuesGoAsSecrets() {
        val (driver, id) = askAndOpen("Sign in to the shop", "/signin")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("The agent needs you to sign in", "Login", "Password")))
        // The index picks the field: 0 for Login and 1 for Password, in the order the form shows
        // them.
        driver.type("ann", 0)
        driver.type("s3cret", 1)
        driver.tap("Enter")
        val reply = reply(driver, id)
        assertTrue(reply, reply.startsWith("You answered: signed_in.\nYou said: \u201cSign in to the shop\u201d."))
        // Each stored secret is a map with a name and a value; pairing them gives exactly the two
        // form fields, so no other secret was written.
        assertEquals(mapOf("login" to "ann", "password" to "s3cret"), Stubs.api.secrets.values.associate { it["name"] to it["value"] })
    }
}

@RunWith(RobolectricTestRunner::class)
class QuestionCommandApprovalTest {

    @Test
    fun aCommandIsApprovedWithItsSecret() {
        val (driver, id) = askToRun()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("The agent wants to run a command with your secrets", "API_TOKEN")))
        driver.type("tok-123", 0)
        driver.tap("Run")
        val reply = reply(driver, id)
        assertTrue(reply, reply.startsWith("You answered: run_it.\nYou said: \u201cDeploy the site\u201d."))
        // Only the approved command's secret is stored, under the name the card showed.
        assertEquals(mapOf("API_TOKEN" to "tok-123"), Stubs.api.secrets.values.associate { it["name"] to it["value"] })
    }
}

@RunWith(RobolectricTestRunner::class)
class QuestionSpendLimitTest {

    @Test
    fun aSpendLimitRequestIsTitledAsOneAndAnswered() {
        val (driver, id) = askAndOpen("May I spend 5 dollars more?", "/limit")
        assertTrue(driver.texts().toString(), driver.texts().contains("The agent asks to raise the spend limit"))
        driver.tap("Yes")
        // Yes only selects the option; Send submits it.
        driver.tap("Send")
        val reply = reply(driver, id)
        assertTrue(reply, reply.startsWith("You answered: Yes.\nYou said: \u201cMay I spend 5 dollars more?\u201d."))
    }
}

@RunWith(RobolectricTestRunner::class)
class QuestionCommandDeclineTest {

    @Test
    fun aCommandIsDeclined() {
        val (driver, id) = askToRun()
        driver.tap("Decline")
        val reply = reply(driver, id)
        assertTrue(reply, reply.startsWith("You answered: no.\nYou said: \u201cDeploy the site\u201d."))
        // Declining stores no secret, so the stub's secrets stay empty.
        assertTrue(Stubs.api.secrets.isEmpty())
    }
}
