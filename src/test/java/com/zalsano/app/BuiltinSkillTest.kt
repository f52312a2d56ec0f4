/*
 * Opens a built-in skill from the Skills screen and checks its read-only detail, its file list and
 * the way back. It then enables the skill and checks both the card's new text and the skill now
 * stored by the Stubs API.
 */
package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class BuiltinSkillTest {

    @Test
    fun aCatalogSkillOpensReadOnlyAndBackLeadsHome() {
        val driver = AppDriver.launch()
        driver.signInAndOpen("Skills")
        driver.tap("pdf-reader")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("pdf-reader", "Built-in skills are read-only", "SKILL.md", "sample.pdf")))
        assertTrue(texts.toString(), texts.any { it.contains("description: Reads PDF files.") })
        // The "Built-in" label belongs to the list card, so the detail screen must not show it.
        assertTrue(texts.toString(), !texts.contains("Built-in"))
        // The stand-in's second file is not text: its size instead.
        driver.tap("sample.pdf")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("This file is not text (") })

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Built-in"))
        // Its switch makes an own skill of it, which replaces it: the card says so.
        driver.tap("Enable pdf-reader")
        driver.settle(1500)
        // Enabling stores a skill under the same name among the Stubs API's own skills.
        assertTrue(Stubs.api.skills[""].orEmpty().containsKey("pdf-reader"))
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Replaced by your skill") })
        // Back from the skills list goes to the home screen, which shows Dialogs.
        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
