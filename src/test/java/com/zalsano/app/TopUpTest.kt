/*
 * With Stubs.api.computer woken, opens Files, taps Top up and checks that a VIEW intent for the
 * billing page is started, that nothing gets paid and that the paused notice stays. It then
 * flushes analytics until a top_up_clicked event with place files reaches Stubs.ingest.
 */
package com.zalsano.app

import android.content.Intent
import com.posthog.PostHog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import stubs.Stubs
import unnamed.HostSettings

/** The paused files screen's Top up opens the billing page in the browser (tracked as top_up_clicked, place files); billing stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {

    @Test
    fun topUpOpensTheBillingPageAndTheFilesStayPaused() {
        val driver = AppDriver.launch()
        Stubs.api.computer.wakeNow()
        driver.signInAndOpen("Files")

        driver.tap("Top up")
        // nextStartedActivity returns the next activity started from the application, or null when
        // none was started.
        val intent = checkNotNull(shadowOf(driver.activity.application).nextStartedActivity) { "nothing started" }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The expected link goes through HostSettings.resolve, so it matches whatever host the app
        // is set to use.
        assertEquals(HostSettings.resolve("https://service.example/account/billing"), intent.dataString)
        assertTrue(!Stubs.api.paid)
        assertTrue(driver.texts().toString(), driver.texts().contains("The computer is paused"))
        var event: Map<String, Any?>? = null
        // Events reach Stubs.ingest only after a flush, so this polls up to 100 × 100 ms, about 10
        // s.
        for (i in 0 until 100) {
            PostHog.flush()
            driver.settle(100)
            event = synchronized(Stubs.ingest.events) { Stubs.ingest.events.lastOrNull { it["event"] == "top_up_clicked" } }
            if (event != null) break
        }
        // If no event came, the chain gives null and the message lists the event names that did
        // arrive.
        assertEquals("received: ${Stubs.ingest.eventNames()}", "files", (event?.get("properties") as? Map<*, *>)?.get("place"))
    }
}
