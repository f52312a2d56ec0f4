package com.zalsano.app

import com.posthog.PostHog
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import stubs.Stubs
import unnamed.Analytics
import unnamed.DialogSession
import unnamed.Preconditions
import unnamed.RequestSpec
import unnamed.SuspendLambdaTask
import unnamed.TurnTiming

/**
 * A dialog's turn still waiting for its first event after the stall timeout (60 s) is reported to the ingest as
 * turn_stalled (SuspendLambdaTask 23 over the session's tracker); a turn whose first event came is not.
 */
@RunWith(RobolectricTestRunner::class)
class TurnStallTest {

    @Test
    fun aTurnWithNoFirstEventAfterTheTimeoutIsReportedStalled() {
        val driver = AppDriver.launch()
        val session = DialogSession("dialog-9", io.ktor.client.HttpClient(), RequestSpec("https://service.example/bot/api"), Analytics) {}
        // Begun a minute ago, as the repository times a started turn.
        val answered = TurnTiming("turn-1", TimeSource.Monotonic.markNow() - 61.seconds, firstEventDelay = 2.seconds)
        session.tracker.activeTurn = answered
        val first = Preconditions.launch(session.scope, null, null, SuspendLambdaTask(session.tracker, answered, answered, "turn-1", null, 23), 3)
        while (!first.isCompleted) driver.settle(20)
        val stalled = TurnTiming("turn-2", TimeSource.Monotonic.markNow() - 61.seconds)
        session.tracker.activeTurn = stalled
        Preconditions.launch(session.scope, null, null, SuspendLambdaTask(session.tracker, stalled, stalled, "turn-2", null, 23), 3)
        var events: List<Map<String, Any?>> = emptyList()
        for (i in 0 until 300) {
            PostHog.flush()
            driver.settle(100)
            events = synchronized(Stubs.ingest.events) { Stubs.ingest.events.filter { it["event"] == "turn_stalled" } }
            if (events.isNotEmpty()) break
        }
        assertNotNull("received: ${Stubs.ingest.eventNames()}", events.singleOrNull())
        val properties = events.single()["properties"] as Map<*, *>
        assertEquals("dialog-9", properties["dialog_id"])
        assertEquals("turn-2", properties["turn_id"])
        assertEquals(60, (properties["seconds"] as Number).toInt())
    }
}
