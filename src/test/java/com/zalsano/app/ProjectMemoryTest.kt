package com.zalsano.app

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
        // The project's menu is a popup, a compose root of its own: the driver reads it too.
        driver.tap("Open menu")
        driver.settle(500)
        driver.tap("Project memory")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Project memory", "Reports go out on Fridays")))
        assertTrue(texts.toString(), !texts.contains("Prefers metric units"))
    }
}
