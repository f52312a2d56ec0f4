package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun signedInHomeListsTheProjectsAndDialogsTheServiceHolds() {
        val driver = AppDriver.launch()
        Stubs.api.addProject("Garden", "Plants and seeds")
        Stubs.api.addDialog("Seeds to buy")
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Work", "Home", "Garden", "Seeds to buy")))
        assertTrue(texts.toString(), texts.contains("Dialogs"))
        // ProjectListContent's rows: the "New project" header, a project's dialog count toggle, which lists its dialogs.
        assertTrue(texts.toString(), texts.contains("New project"))
        driver.tap("+ 1")
        assertTrue(driver.texts().toString(), driver.texts().contains("Weekly report"))

        // The drawer's "Check for updates" closes the drawer, says it is checking and starts the check.
        driver.tap("Open menu")
        driver.tap("Check for updates")
        val checking = driver.texts()
        assertTrue(checking.toString(), checking.contains("Checking for updates…"))
        assertTrue(checking.toString(), !checking.contains("Close navigation menu"))
    }
}
