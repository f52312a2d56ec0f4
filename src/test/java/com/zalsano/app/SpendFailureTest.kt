package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

/** A spend report that can't be loaded is said in the spend screen's snackbar (AuthFlowCoroutine kind 16). */
@RunWith(RobolectricTestRunner::class)
class SpendFailureTest {

    @Test
    fun aReportThatCantBeLoadedIsSaidInTheSnackbar() {
        val driver = AppDriver.launch()
        Stubs.api.spendDown = true
        driver.signInAndOpen("Spending")
        driver.settle(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("Could not load spending"))
    }
}
