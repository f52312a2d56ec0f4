package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class ProjectScreenTest {

    @Test
    fun aProjectRowOpensTheProjectScreenWithItsDialogsAndBackLeadsHome() {
        val driver = AppDriver.launch()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Work")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Work", "Weekly report")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))
        // The project's spend (GET /projects/{id}/spend).
        assertTrue(texts.toString(), texts.any { it.startsWith("Spent $") })

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}

/** Home's "New project" creates a project (POST /projects), which opens, and home lists it. */
@RunWith(RobolectricTestRunner::class)
class ProjectCreateTest {

    @Test
    fun newProjectFromHomeIsCreatedAndOpens() {
        val driver = AppDriver.launch()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("New project")
        driver.type("Garden")
        driver.tap("Save")
        driver.settle(1000)
        assertTrue(Stubs.api.projects.values.any { it.name == "Garden" })
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Garden", "No dialogs yet")))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Garden", "Dialogs")))
    }
}

/** A blank project name is refused (Save stays off), nothing is created. */
@RunWith(RobolectricTestRunner::class)
class ProjectEmptyNameTest {

    @Test
    fun aBlankProjectNameIsRefused() {
        val driver = AppDriver.launch()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        val before = Stubs.api.projects.size
        driver.tap("New project")
        driver.type("   ")
        val refused = runCatching { driver.tap("Save") }.exceptionOrNull()
        assertEquals("\"Save\" is disabled", refused?.message)
        assertEquals(before, Stubs.api.projects.size)
    }
}

/** A project's menu renames it (PUT /projects/{id}) and deletes it with its dialogs (DELETE /projects/{id}?withDialogs=true), back to home. */
@RunWith(RobolectricTestRunner::class)
class ProjectRenameDeleteTest {

    @Test
    fun aProjectIsRenamedThenDeletedFromItsMenu() {
        ShadowChoreographer.setPaused(true) // the menu's animation ends only as the clock moves (ProjectMemoryTest)
        val driver = AppDriver.launch()
        val work = Stubs.api.projects.values.first { it.name == "Work" }
        val budget = Stubs.api.addDialog("Budget", work.id)
        driver.settle(2000) // paused, the start's frames come slower on a busy machine
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Work")
        driver.settle(1000)
        driver.tap("Open menu")
        driver.tap("Rename project")
        driver.type("Office")
        driver.tap("Save")
        driver.settle(1000)
        assertEquals("Office", work.name)
        assertTrue(driver.texts().toString(), driver.texts().contains("Office"))

        // Deleted with its dialogs: the option's row taps.
        driver.tap("Open menu")
        driver.tap("Delete project")
        driver.tap("Dialogs")
        driver.tap("Delete")
        driver.settle(1000)
        assertTrue(Stubs.api.projects[work.id] == null)
        assertEquals(null, Stubs.api.dialogs.titleOf(budget))
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs") && !driver.texts().contains("Office"))
    }
}
