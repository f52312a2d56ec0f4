package com.zalsano.app

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class ProjectMemoryTest {

    @Test
    fun aProjectsMenuOpensItsMemoryWithItsFacts() {
        // Frames wait for the clock, else the menu's enter animation gets a frame at once, at the same time, forever.
        ShadowChoreographer.setPaused(true)
        val driver = AppDriver.launch()
        val work = Stubs.api.projects.values.first { it.name == "Work" }
        Stubs.api.addFact("Reports go out on Fridays", work.id)
        Stubs.api.addFact("Prefers metric units")
        driver.settle(2000) // paused, the start's frames come slower on a busy machine
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Work")
        driver.settle(1000)
        // The project's menu is a popup, a compose root of its own: tap its item there.
        val roots = mutableListOf<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        try {
            driver.tap("Open menu")
            driver.settle(500)
        } finally {
            ViewRootForTest.onViewCreatedCallback = null
        }
        tapIn(roots, "Project memory")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Project memory", "Reports go out on Fridays")))
        assertTrue(texts.toString(), !texts.contains("Prefers metric units"))
    }

    private fun tapIn(roots: List<ViewRootForTest>, text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::walk)
        }
        roots.forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node: SemanticsNode? = nodes.firstOrNull { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it == text }
        } ?: error("No popup shows \"$text\"")
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        checkNotNull(node) { "\"$text\" can't be tapped" }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
