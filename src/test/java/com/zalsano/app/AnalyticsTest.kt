/*
 * Sends one analytics event through Analytics.track and polls the Stubs ingest until that event
 * arrives, then checks its properties. Before tracking, the test also sets "version" as a super
 * property, so the last check can show that this key never reaches the event.
 */
package com.zalsano.app

import com.posthog.PostHog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.bo3
import unnamed.iq3

/** The app's analytics events reach the ingest stand-in with the flavor super property. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun aCapturedEventReachesTheIngestWithItsPropertiesAndTheFlavor() {
        val driver = AppDriver.launch()
        // "version" is one of the SDK's own keys: the app's super-property call is refused for it.
        assertTrue(iq3.b.contains("version"))
        bo3.c0.c().b("version", "9")

        Analytics.track(AnalyticsEvent.DIALOG_START_FAILED, "dialog-7", "no connection")
        var event: Map<String, Any?>? = null
        // Runs up to 300 rounds of flush plus a 100 ms settle, about 30 s in all, because the SDK
        // sends its queue in batches rather than at once.
        for (i in 0 until 300) {
            PostHog.flush()
            driver.settle(100)
            // The ingest's list is read under its own monitor, so the scan never sees it
            // half-updated by code that locks the same list.
            event = synchronized(Stubs.ingest.events) {
                Stubs.ingest.events.lastOrNull { it["event"] == "dialog_start_failed" }
            }
            if (event != null) break
        }
        // On failure, the message lists every event name the ingest did receive.
        assertNotNull("received: ${Stubs.ingest.eventNames()}", event)
        val properties = event!!["properties"] as Map<*, *>
        assertEquals("dialog-7", properties["id"])
        assertEquals("no connection", properties["error"])
        assertEquals("plus", properties["flavor"])
        // The "version" value set before tracking must not appear among the event's properties.
        assertFalse(properties.toString(), properties.containsKey("version"))
    }
}
