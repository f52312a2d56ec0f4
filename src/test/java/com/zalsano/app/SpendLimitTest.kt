/*
 * Saves a per-turn spend limit typed in dollars and checks that it reaches Stubs.api in micros and
 * reads back after the screen is reopened. It then checks that a text which is not a number leaves
 * the saved limit unchanged and shows an error.
 */
package com.zalsano.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import stubs.Stubs

/**
 * A 2000dp-tall screen lets more rows be composed and laid out at once, so texts() can read them
 * without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SpendLimitTest {

    @Test
    fun theLimitPerTurnIsSavedAndReadBack() {
        val driver = AppDriver.launch()
        driver.signInAndOpen("Spending")
        driver.tap("Spend limit")
        driver.type("2.5")
        driver.tap("Save")
        driver.settle(1000)
        // The 2.5 dollars typed are stored as 2.5 × 1,000,000 = 2,500,000 micros.
        assertEquals(2_500_000L, Stubs.api.turnLimit)
        assertTrue(driver.texts().toString(), driver.texts().contains("Limit saved"))

        driver.tap("Back")
        driver.tap("Open menu")
        driver.tap("Spending")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Spend limit", "2.5", "Remove limit")))

        // A text that is not a number is not saved.
        driver.type("two")
        driver.tap("Save")
        driver.settle(500)
        // The limit is still the 2.5 dollars saved before.
        assertEquals(2_500_000L, Stubs.api.turnLimit)
        assertTrue(driver.texts().toString(), driver.texts().contains("Could not save the limit"))
    }
}
