package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class ProjectScreenTest {

    @Test
    fun aProjectRowOpensTheProjectScreenWithItsDialogsAndBackLeadsHome() {
        val driver = AppDriver.launch()
        driver.tap("Sign in")
        driver.browser()
        driver.settle(1500)
        driver.tap("Work")
        driver.settle(1000)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Work", "Weekly report")))
        assertTrue(texts.toString(), !texts.contains("Dialogs"))

        driver.tap("Back")
        assertTrue(driver.texts().toString(), driver.texts().contains("Dialogs"))
    }
}
