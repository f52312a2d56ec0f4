/*
 * Seeds a balance and spend on two dialogs, one in the Work project and one outside projects. It
 * then opens Spending and checks the month totals and the breakdown by project, switches to the
 * day period, and checks that a dialog's row opens that dialog.
 */
package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppDriver
import stubs.Stubs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SpendTest {

    @Test
    fun drawerSpendingShowsTheBalanceAndTheSpendOfTwoPeriods() {
        val driver = AppDriver.launch()
        // 12,500,000 micros is shown as $12.50.
        Stubs.api.balanceMicros = 12_500_000L
        val work = Stubs.api.projects.values.first { it.name == "Work" }
        // The spends of $1.00 and $2.50 in micros add up to the Model line's $3.50.
        Stubs.api.dialogs.addSpend(Stubs.api.addDialog("Budget", work.id), 1_000_000L, 2)
        Stubs.api.dialogs.addSpend(Stubs.api.addDialog("Trip notes"), 2_500_000L, 3)
        driver.signInAndOpen("Spending")
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Spending", "month", "Balance", "$12.50", "Paid $12.50, bonus $0.00", "Top up",
            "Model  $3.50", "Work", "$1.00", "Outside projects", "$2.50")))
        // The project is listed by its name, never by its id.
        assertTrue(texts.toString(), !texts.contains(work.id))

        driver.tap("day")
        driver.settle(1000)
        // The seeded spend counts toward the month period but not toward the day period.
        assertTrue(driver.texts().toString(), driver.texts().contains("Model  $0.00"))
        // Switches back to month, where Trip notes' spend is counted and its row listed, before
        // tapping it.
        driver.tap("month")
        driver.settle(1000)
        // A dialog's row opens the dialog.
        driver.tap("Trip notes")
        driver.settle(1000)
        // Balance is gone, so the dialog has replaced the spending screen.
        assertTrue(driver.texts().toString(), driver.texts().contains("Trip notes") && !driver.texts().contains("Balance"))
    }
}
