package com.zalsano.app

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

/** The computer screen's recreate and wipe, each after its confirmation, off while a turn runs. */
@RunWith(RobolectricTestRunner::class)
class ComputerRecreateWipeTest {

    @Test
    fun recreateKeepsTheFilesAndWipeDeletesThemAfterAskingOnceNoTurnRuns() {
        val driver = AppDriver.launch()
        Stubs.api.computer.wakeNow()
        Stubs.api.computer.addFile("report.txt", "numbers".toByteArray())
        driver.signInAndOpen("Computer")

        // The seeded dialog's turn still runs: the buttons are off until it ends.
        driver.settle(500)
        assertEquals(false, driver.enabled("Recreate"))
        Stubs.api.dialogs.stopAll()
        driver.settleUntil { driver.enabled("Recreate") == true }

        // A turn that starts once the question is open: the stand-in refuses (409), the screen says so.
        driver.tap("Recreate")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Recreate the computer?", "The computer will be rebuilt from scratch. Your files are kept.")))
        Stubs.api.postMessage(Stubs.api.addDialog("Errand"), "/ask Shall I go?")
        driver.tap("Recreate")
        driver.settleUntil { "A turn is running" in driver.texts() }
        assertEquals("awake", Stubs.api.computer.state)
        Stubs.api.dialogs.stopAll()
        driver.settleUntil { driver.enabled("Recreate") == true }

        // Recreated, the computer wakes again and the buttons come back on.
        driver.tap("Recreate")
        driver.tap("Recreate")
        driver.settle(500)
        assertEquals(false, driver.enabled("Recreate"))
        driver.settleUntil { driver.enabled("Recreate") == true }
        assertEquals("awake", Stubs.api.computer.state)
        assertTrue(Stubs.api.computer.workspace.resolve("report.txt").exists())
        assertTrue(driver.texts().toString(), !driver.texts().contains("Recreate the computer?"))

        driver.tap("Wipe the computer")
        assertTrue(driver.texts().toString(), driver.texts().contains("All files on the computer will be deleted. This cannot be undone."))
        driver.tap("Wipe the computer")
        driver.settle(1000)
        assertTrue(!Stubs.api.computer.workspace.resolve("report.txt").exists())
        assertEquals("asleep", Stubs.api.computer.state)
    }
}

/** Whether the button that shows the text in the activity's window is on (null: nothing shows it). */
internal fun AppDriver.enabled(text: String): Boolean? {
    val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest)
    root.measureAndLayoutForTest()
    val nodes = generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
    val shown = nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: return null
    val button = generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: return null
    return SemanticsProperties.Disabled !in button.config
}

/** Lets the app run until the condition holds (at most 10 s). */
internal fun AppDriver.settleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Not reached in 10 s: ${texts()}" }
        settle(100)
    }
}
