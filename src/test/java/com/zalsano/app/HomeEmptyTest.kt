/*
 * With every seeded project and dialog removed before sign-in, home shows its "New project"
 * header, the Dialogs section and its empty message, and no seeded names.
 */
package com.zalsano.app

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.ApiDialogs
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class HomeEmptyTest {

    @Test
    fun homeWithNoProjectsOrDialogsShowsItsEmptyState() {
        val driver = AppDriver.launch()
        // The stand-in's seeded projects and dialogs go (it has no call that removes a dialog outside a project).
        Stubs.api.projects.clear()
        // The dialogs map inside ApiDialogs is reached by reflection and cleared, as Stubs.api
        // offers no call for this.
        val dialogs = ApiDialogs::class.java.getDeclaredField("dialogs").apply { isAccessible = true }
        (dialogs.get(Stubs.api.dialogs) as MutableMap<*, *>).clear()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("New project", "Dialogs", "No dialogs yet")))
        // "Work" and "Trip plan" are seeded names; their absence shows the clearing happened
        // before home loaded.
        assertFalse(texts.toString(), texts.contains("Work") || texts.contains("Trip plan"))
    }
}
