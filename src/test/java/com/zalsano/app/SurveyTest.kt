package com.zalsano.app

import com.posthog.PostHog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs

/** A survey the ingest stand-in offers is shown on the screen, and the answer typed into it reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {

    @Test
    fun anOfferedSurveyIsShownAndItsAnswerCaptured() {
        // The survey host is the signed-in root's (v06.g).
        val driver = AppDriver.launch().apply { tap("Sign in"); browser() }
        for (i in 0 until 100) {
            if ("How do you like the app?" in driver.texts()) break
            driver.settle(100)
        }
        assertTrue(driver.texts().toString(), "How do you like the app?" in driver.texts())
        driver.type("Quick and clear")
        driver.tap("Submit")
        assertTrue(driver.texts().toString(), "How do you like the app?" !in driver.texts())

        var sent: Map<String, Any?>? = null
        for (i in 0 until 300) {
            PostHog.flush()
            driver.settle(100)
            sent = synchronized(Stubs.ingest.events) { Stubs.ingest.events.lastOrNull { it["event"] == "survey sent" } }
            if (sent != null) break
        }
        assertNotNull("received: ${Stubs.ingest.eventNames()}", sent)
        val properties = sent!!["properties"] as Map<*, *>
        assertEquals("survey-1", properties["\$survey_id"])
        assertEquals("Quick and clear", properties["\$survey_response"])
        assertTrue(Stubs.ingest.eventNames().toString(), "survey shown" in Stubs.ingest.eventNames())
    }

    companion object {
        /** The stand-in offers the survey before the app starts and loads its remote config. */
        @BeforeClass
        @JvmStatic
        fun offerSurvey() {
            Stubs.start()
            Stubs.ingest.addSurvey("survey-1", "App feedback", listOf("How do you like the app?"))
        }
    }
}
