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
        Stubs.api.addCatalogSkill("pdf-reader", "Reads PDF files.")
        driver.signInAndOpen("Skills")
        driver.tap("pdf-reader")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("pdf-reader", "Built-in skills are read-only", "SKILL.md")))
        assertTrue(texts.toString(), texts.any { it.contains("description: Reads PDF files.") })
        assertTrue(texts.toString(), !texts.contains("Built-in"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Built-in"))
        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
