package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
class SpendTest {

    @Test
    fun drawerSpendingShowsTheBalanceAndTheSpendOfTwoPeriods() {
        val driver = AppDriver.launch()
        Stubs.api.balanceMicros = 12_500_000L
        Stubs.api.dialogs.addSpend(Stubs.api.addDialog("Trip plan"), 2_500_000L, 3)
        driver.signInAndOpen("Spending")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Spending", "month", "Balance", "$12.50", "Paid $12.50, bonus $0.00", "Top up", "turns  2.50")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("day")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("turns  0.00"))
        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
