package com.zalsano.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

/** An answer in markdown (the stand-in's "/md") shows its heading, bold text, list and code block without their marks. */
@RunWith(RobolectricTestRunner::class)
class DialogMarkdownTest {

    @Test
    fun aMarkdownAnswerShowsFormattedWithoutItsMarks() {
        val driver = AppDriver.launch()
        Stubs.api.addDialog("Camping")
        driver.signInAndTap("Camping")
        driver.type("/md Tent")
        driver.tap("Send")

        // The texts seen while the answer streams in (the list follows its end, so its top may scroll away).
        val texts = driver.texts().toMutableSet()
        for (i in 0 until 100) {
            if (texts.contains("tneT") && !driver.texts().contains("Stop")) break
            driver.settle(100)
            texts += driver.texts()
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("TENT", "1 words, 4 characters:", "Tent", "tneT")))
        assertTrue(texts.toString(), texts.none { it.contains("**") || it.startsWith("#") || it.contains("```") })
    }
}
