/*
 * Drives the dialog screen's menu through its popup and dialog windows. menuItem opens the menu,
 * taps an entry and returns the windows that entry opens; typeIn and the tap helper then act on
 * those windows. One test renames, moves and deletes a seeded dialog, checking the Stubs API after
 * each step; the other checks that a blank name is refused. windows, typeIn, texts and nodesIn are
 * internal, so other tests in the package can use them.
 */
package com.zalsano.app

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

/** The dialog screen's menu: rename, move to a project, delete; an empty name refused. One class a job (own JVM each). */
@RunWith(RobolectricTestRunner::class)
class DialogMenuTest {

    @Test
    fun theDialogIsRenamedMovedToAProjectAndDeleted() {
        // Frames wait for the clock here too, so the menu's animations do not keep producing
        // frames.
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        // The Stubs API must already hold a project named Work; first throws otherwise.
        val work = Stubs.api.projects.values.first { it.name == "Work" }
        val id = Stubs.api.addDialog("Draft notes", messages = listOf("user" to "Note this", "assistant" to "Noted."))
        driver.settle(500)
        driver.signInAndTap("Draft notes")

        val rename = menuItem(driver, "Rename dialog")
        typeIn(rename, "Meeting notes")
        tapIn(rename, "Save")
        driver.settle(1000)
        assertEquals("Meeting notes", Stubs.api.dialogs.titleOf(id))
        assertTrue(driver.texts().toString(), driver.texts().contains("Meeting notes"))

        tapIn(menuItem(driver, "Move to project"), "Work")
        driver.settle(1000)
        // The move is checked through the exported dialog's projectId, not on screen.
        assertEquals(work.id, Stubs.api.dialogs.exportDialogs { it.id == id }.first()["projectId"])

        tapIn(menuItem(driver, "Delete dialog"), "Delete")
        driver.settle(1500)
        assertNull(Stubs.api.dialogs.titleOf(id))
        // Once the dialog is deleted, its last answer no longer shows.
        assertTrue(driver.texts().toString(), !driver.texts().contains("Noted."))
    }
}

@RunWith(RobolectricTestRunner::class)
class DialogEmptyRenameTest {

    @Test
    fun anEmptyNameIsRefusedAndTheTitleStays() {
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        val id = Stubs.api.addDialog("Draft notes", messages = listOf("user" to "Note this", "assistant" to "Noted."))
        driver.settle(500)
        driver.signInAndTap("Draft notes")
        val rename = menuItem(driver, "Rename dialog")
        // The name is made only of spaces.
        typeIn(rename, "   ")
        tapIn(rename, "Save")
        driver.settle(1000)
        assertEquals("Draft notes", Stubs.api.dialogs.titleOf(id))
        // The error shows inside the rename window itself, so it is read through that window's own
        // texts.
        assertTrue(texts(rename).toString(), texts(rename).contains("Something went wrong. Please try again."))
    }
}

/** Opens the dialog screen's menu and taps [item]; the windows that opens. */
private fun menuItem(driver: AppDriver, item: String): List<ViewRootForTest> {
    // Collects the menu popup's windows first, then the windows that its entry opens.
    val menu = windows(driver) { driver.tap("Open menu") }
    return windows(driver) { tapIn(menu, item) }
}

/** The windows (popups, dialogs) that open while [block] runs. */
internal fun windows(driver: AppDriver, block: () -> Unit): List<ViewRootForTest> {
    val roots = mutableListOf<ViewRootForTest>()
    // Collects any window created during block or during the 500 ms settle after it; the finally
    // block clears the callback.
    ViewRootForTest.onViewCreatedCallback = { roots += it }
    try {
        block()
        driver.settle(500)
    } finally {
        ViewRootForTest.onViewCreatedCallback = null
    }
    return roots
}

/** Types into the first text field of those windows. */
internal fun typeIn(roots: List<ViewRootForTest>, text: String) {
    // first throws when none of the windows has an editable field.
    val field = nodesIn(roots).first { SemanticsActions.SetText in it.config }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** The texts those windows show. */
internal fun texts(roots: List<ViewRootForTest>): List<String> = nodesIn(roots).flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/**
 * Walks depth-first, each node before its children, over every root after measuring and laying it
 * out.
 */
internal fun nodesIn(roots: List<ViewRootForTest>): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    roots.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}
