package com.zalsano.app

import org.junit.Assert.assertEquals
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
        Stubs.api.addMemoryFile("notes/trip.md", "Lisbon in May")
        driver.signInAndOpen("Memory")
        // The row says who changed the note and when (the stand-in's notes are the agent's).
        assertTrue(driver.texts().toString(), driver.texts().any { Regex("^Changed by the agent at \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}$").matches(it) })
        driver.tap("trip.md")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Lisbon in May"))
    }
}

/** Two notes are created ("New note"), then an edit saved while the stand-in holds a newer version shows the change dialog. */
@RunWith(RobolectricTestRunner::class)
class MemoryNoteConflictTest {

    @Test
    fun twoNotesAreCreatedAndAStaleEditShowsTheChangeDialog() {
        val driver = AppDriver.launch()
        openMemory(driver)
        for ((title, text) in listOf("groceries" to "Milk", "ideas" to "A garden")) {
            driver.tap("New note")
            driver.type(title, field = 0)
            driver.type(text, field = 1)
            driver.tap("Save")
            driver.settle(500)
        }
        assertEquals("A garden", Stubs.api.memory[""]!!["ideas.md"]!!.content)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("groceries.md", "ideas.md")))

        driver.tap("groceries.md")
        driver.settle(500)
        Stubs.api.addMemoryFile("groceries.md", "Milk and eggs")
        driver.type("Milk and bread")
        driver.tap("Save")
        driver.settle(500)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("The note has changed", "Keep mine", "Take newer")))
        assertEquals("Milk and eggs", Stubs.api.memory[""]!!["groceries.md"]!!.content)

        // Taken, the newer copy is the one a further edit is saved over.
        driver.tap("Take newer")
        driver.settle(500)
        driver.type("Milk, eggs and bread")
        driver.tap("Save")
        driver.settle(500)
        assertEquals("Milk, eggs and bread", Stubs.api.memory[""]!!["groceries.md"]!!.content)
    }
}

/** A new note without a title has no name (NotePatterns.NAME_PATTERN), so it is not saved. */
@RunWith(RobolectricTestRunner::class)
class MemoryNoteEmptyTest {

    @Test
    fun aNewNoteWithoutATitleIsNotSaved() {
        val driver = AppDriver.launch()
        openMemory(driver)
        driver.tap("New note")
        driver.type("Text without a name", field = 1)
        // Save stays off without a title.
        val refused = runCatching { driver.tap("Save") }.exceptionOrNull()
        assertEquals("\"Save\" is disabled", refused?.message)
        assertTrue(Stubs.api.memory[""].isNullOrEmpty())
        assertTrue(driver.texts().toString(), driver.texts().contains("Text without a name"))
    }
}
