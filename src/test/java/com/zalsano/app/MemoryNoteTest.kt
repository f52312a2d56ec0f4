package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class MemoryNoteTest {

    @Test
    fun aTappedNoteOpensInTheEditorWithItsText() {
        val driver = AppDriver.launch()
        Stubs.api.addMemoryFile("trip.md", "Lisbon in May")
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Open menu")
        driver.tap("Memory")
        driver.settle(1000)
        driver.tap("trip.md")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Lisbon in May"))
    }
}
