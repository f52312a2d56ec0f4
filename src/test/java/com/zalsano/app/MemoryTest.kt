package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class MemoryTest {

    @Test
    fun drawerMemoryListsFactsAndNotesAndBackLeadsHome() {
        val driver = AppDriver.launch()
        Stubs.api.addFact("Prefers metric units")
        Stubs.api.addMemoryFile("notes/trip.md", "Lisbon in May")
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Open menu")
        driver.tap("Memory")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Memory", "Prefers metric units", "trip.md")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
