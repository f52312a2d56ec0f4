/*
 * Runs DelayCoroutine directly as a suspend function's state machine and checks that it waits out
 * its 60 ms argument and then resumes with Unit.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RuntimeLayerTest {

    @Test
    fun aFirstCommitSuspendStateMachineResumesThroughTheRealCoroutines() = runBlocking {
        val start = System.nanoTime()
        // Hands over the raw continuation; if invoke returns COROUTINE_SUSPENDED, the call waits
        // for DelayCoroutine to resume it.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DelayCoroutine(2, null).invoke(60L, continuation)
        }
        assertEquals(Unit, result)
        // 60,000,000 ns is the 60 ms passed in.
        assertTrue("it waited", System.nanoTime() - start >= 60_000_000L)
    }
}
