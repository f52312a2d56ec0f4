/*
 * Signs in, opens Skills from the drawer and checks the list rows: an added enabled skill, an
 * added disabled one marked Off, and a built-in one. It then opens one skill's editor and walks
 * back twice, first to the list and then to the home screen.
 */
package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class SkillsTest {

    @Test
    fun drawerSkillsListsTheSkillsAndOpensOneAndBackLeadsHome() {
        // The skills are added after launch but before the Skills screen opens, so the list that
        // screen loads includes them.
        val driver = AppDriver.launch()
        Stubs.api.addSkill("weather-report", "Reports the weather.")
        Stubs.api.addSkill("old-notes", "Keeps old notes.", enabled = false)
        driver.signInAndOpen("Skills")
        val texts = driver.texts()
        // pdf-reader and Built-in are not added by this test, so they must already be in
        // Stubs.api's skill list.
        assertTrue(texts.toString(), texts.containsAll(listOf("Skills", "weather-report", "Reports the weather.", "old-notes", "Off", "pdf-reader", "Built-in")))
        // Dialogs is a home screen text (see the last check), so its absence shows the Skills
        // screen replaced home.
        assertTrue(texts.toString(), !texts.contains("Dialogs"))
        // A row says who wrote it and when, as a readable time.
        assertTrue(texts.toString(), texts.any { Regex("by you \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}$").containsMatchIn(it) })

        // A skill opens in its editor: its description, its files and SKILL.md.
        driver.tap("weather-report")
        // Gives the editor time to load the skill's files.
        driver.settle(1000)
        val editor = driver.texts()
        assertTrue(editor.toString(), editor.containsAll(listOf("weather-report", "Reports the weather.", "SKILL.md", "Save")))
        // With old-notes gone, the editor has replaced the list rather than showing over it.
        assertTrue(editor.toString(), !editor.contains("old-notes"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("old-notes"))
        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
