/*
 * Drives the app through sign-in to the drawer's News screen. It checks that the drawer carries an
 * unseen tag before News is opened, that News replaces home with its items, and that the tag is
 * gone once home is reached again.
 */
package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun drawerNewsShowsTheItemsAndClearsTheUnseenBadge() {
        val driver = AppDriver.launch()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Open menu")
        assertTrue(driver.tagged("unseen"))
        driver.tap("News")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("News", "Faster answers", "Replies now stream sooner.", "Skills",
            "Agents learn skills.", "A skill is a folder of instructions.", "Read on the website")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
        driver.tap("Open menu")
        // The drawer is opened again because the tag is read from its current content; the News
        // visit is what must have cleared it.
        assertTrue(!driver.tagged("unseen"))
    }
}
