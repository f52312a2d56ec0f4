package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** The dialog screen's prompt panel and cost jobs: the model chosen, an urgent message, a turn's cost. One class a job (own JVM each). */
private fun AppDriver.until(check: () -> Boolean) {
    for (i in 0 until 50) {
        if (check()) return
        settle(100)
    }
}

private fun AppDriver.openDialog(title: String) {
    until { "Sign in" in texts() }
    tap("Sign in")
    browser()
    settle(1500)
    tap(title)
    settle(1500)
}

@RunWith(RobolectricTestRunner::class)
class ModelChoiceTest {

    @Test
    fun theModelChosenInThePickerIsSavedAndTheNextTurnRunsOnIt() {
        // The picker's menu opens with an animation that ends only when the clock moves (ProjectMemoryTest).
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Models")
        driver.openDialog("Models")
        val menu = windows(driver) { driver.tap("auto") }
        assertTrue(texts(menu).toString(), texts(menu).containsAll(listOf("Model for new dialogs", "Auto", "Fast", "Smart")))
        tapIn(menu, "Fast")
        driver.until { Stubs.api.currentModel() == "fast" && "fast" in driver.texts() }
        assertEquals("fast", Stubs.api.currentModel())
        assertTrue(driver.texts().toString(), "fast" in driver.texts())

        driver.type("Which model?")
        driver.tap("Send")
        driver.until { Stubs.api.dialogs.finishedTurns().any { it.dialogId == id } }
        assertEquals("stub-fast", Stubs.api.dialogs.finishedTurns().single { it.dialogId == id }.modelId)
    }
}

@RunWith(RobolectricTestRunner::class)
class UrgentMessageTest {

    @Test
    fun sendNowGoesIntoTheRunningTurnAndTheQuestionItWaitsOnStaysAnswerable() {
        // Frames wait for the clock: the running turn's progress animates (DialogQueueTest).
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Busy trip")
        Stubs.api.postMessage(id, "/ask Shall I book the train?")
        driver.openDialog("Busy trip")
        driver.until { "Yes" in driver.texts() }

        driver.type("Make it short")
        driver.tap("Send now")
        // The pending message is the list's last row (the list shows "Scroll to bottom" when it is below the screen).
        driver.until { Stubs.api.dialogs.urgentTexts(id).isNotEmpty() && "Make it short" in driver.apply { scrollToBottom() }.texts() }
        assertEquals(listOf("Make it short"), Stubs.api.dialogs.urgentTexts(id))
        assertTrue(Stubs.api.dialogs.queueTexts(id).isEmpty())
        assertTrue(driver.texts().toString(), "Make it short" in driver.texts())

        // The waiting question is still answered: the turn goes on and takes the urgent message up.
        driver.tap("Yes")
        driver.tap("Send")
        driver.until { Stubs.api.dialogs.finishedTurns().any { it.dialogId == id && it.kind == "completed" } }
        val reply = (Stubs.api.dialogs.exportDialogs { it.id == id }.first()["messages"] as List<*>).map { (it as Map<*, *>)["text"] }.last()
        assertTrue(reply.toString(), reply.toString().startsWith("\n(Noted while answering: \u201cMake it short\u201d.)\nYou answered: Yes."))
    }
}

@RunWith(RobolectricTestRunner::class)
class TurnCostTest {

    @Test
    fun aFinishedTurnShowsItsCostAndItsDetails() {
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Costly")
        driver.openDialog("Costly")
        driver.type("Count my words")
        driver.tap("Send")
        driver.until { Stubs.api.dialogs.finishedTurns().any { it.dialogId == id } }
        driver.settle(1000)
        // The stand-in's spend of the turn, in dollars, on its messages' footers.
        val spent = Stubs.api.dialogs.finishedTurns().single { it.dialogId == id }.spentMicros
        val cost = "%.4f".format(java.util.Locale.US, spent / 1_000_000.0)
        assertTrue(driver.texts().toString(), "Cost: $cost" in driver.texts())

        // The details: how the model was chosen (auto, the router's reading), the model used, the total.
        val details = texts(windows(driver) { driver.tap("Cost: $cost") })
        assertEquals(listOf("Model choice", "Auto", "Category", "Other \u00b7 simple", "Chosen for this kind of task", "Model", "stub-auto",
            "Cost", "Total", cost), details)
    }
}
