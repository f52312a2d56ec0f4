/*
 * Memory is opened from the drawer after sign-in through openMemory. Each class checks one job:
 * listing facts and notes, adding and forgetting facts, clearing all memory after confirming, and
 * saving custom instructions. On screen, field 0 holds the instructions and field 1 the new-fact
 * text. Results are checked both on screen and in Stubs.api's facts, memory and instructions maps.
 */
package com.zalsano.app

import org.junit.Assert.assertEquals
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
        driver.signInAndOpen("Memory")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Memory", "Prefers metric units", "trip.md")))
        // Home's "Dialogs" header is gone, so Memory replaced the home screen.
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}

/** Opens the drawer's Memory after signing in. */
internal fun openMemory(driver: AppDriver) {
    // Covers both signing in and opening the drawer entry, so callers seed Stubs.api before
    // calling it.
    driver.signInAndOpen("Memory")
}

/** Facts are added (POST /memory/facts) and one forgotten (DELETE /memory/facts/{id}). */
@RunWith(RobolectricTestRunner::class)
class MemoryFactsTest {

    @Test
    fun factsAreAddedAndOneForgotten() {
        val driver = AppDriver.launch()
        openMemory(driver)
        // Each fact is typed and then added with "New fact" before the next is typed.
        driver.type("Likes green tea", field = 1)
        driver.tap("New fact")
        driver.type("Walks every morning", field = 1)
        driver.tap("New fact")
        driver.settle(500)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Likes green tea", "Walks every morning")))

        // The tap hits the first "Forget" found, which belongs to "Likes green tea", the fact
        // added first.
        driver.tap("Forget")
        driver.settle(500)
        assertEquals(listOf("Walks every morning"), Stubs.api.facts[""]!!.values.map { it["text"] })
        assertTrue(driver.texts().toString(), !driver.texts().contains("Likes green tea"))
    }
}

/** Clear, confirmed, erases the memory (DELETE /memory). */
@RunWith(RobolectricTestRunner::class)
class MemoryClearTest {

    @Test
    fun clearErasesFactsAndNotes() {
        val driver = AppDriver.launch()
        Stubs.api.addFact("Prefers metric units")
        Stubs.api.addMemoryFile("trip.md", "Lisbon in May")
        openMemory(driver)
        // Clear sits below the visible part of the screen, so it is scrolled into view first.
        driver.scrollToBottom()
        // The first tap asks for confirmation; the second, on the confirmation's own Clear,
        // erases.
        driver.tap("Clear")
        driver.tap("Clear")
        driver.settle(500)
        // Both notes and facts must be empty in Stubs.api, not just hidden from the screen.
        assertTrue(Stubs.api.memory[""].isNullOrEmpty() && Stubs.api.facts[""].isNullOrEmpty())
        assertTrue(driver.texts().toString(), driver.texts().none { it == "trip.md" || it == "Prefers metric units" })
    }
}

/** Custom instructions are saved (PUT /instructions) and read back (GET /instructions) when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class InstructionsTest {

    @Test
    fun instructionsAreSavedAndReadBack() {
        val driver = AppDriver.launch()
        openMemory(driver)
        driver.type("Answer in English", field = 0)
        driver.tap("Save")
        driver.settle(500)
        assertEquals("Answer in English", Stubs.api.instructions[""]?.content)

        // Leaving and reopening Memory makes the screen load again, so the text shown comes back
        // from the service rather than from the field's earlier input.
        driver.tap("Back")
        driver.tap("Open menu")
        driver.tap("Memory")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("Answer in English"))
    }
}
