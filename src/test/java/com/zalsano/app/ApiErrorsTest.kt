package com.zalsano.app

import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Stubs
import unnamed.ApiError
import unnamed.ApiErrors
import unnamed.Blocked
import unnamed.ErrorInfo
import unnamed.FirstSourceConflict
import unnamed.GenericError
import unnamed.LimitExceeded
import unnamed.LoadException
import unnamed.ModerationRejected
import unnamed.ModerationUnavailable
import unnamed.PaymentRequired
import unnamed.RequestSource
import unnamed.Restricted
import unnamed.ServiceUnavailable
import unnamed.ThirdSourceConflict
import unnamed.Timestamp

/** ApiErrors.mapThrowable on the stand-in API's real error answers: status, reason, restrictedUntil and warning. */
// Robolectric's runner, as the other tests: they share the one stand-in server of the test JVM.
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {

    init {
        Stubs.start()
    }

    private val token = Stubs.identity.signIn()["access_token"] as String

    /** Calls the stand-in and returns the failed call as the app's callers see it (a LoadException). */
    private fun call(method: String, path: String, json: String? = null): LoadException {
        val connection = URL("${Stubs.api.base}/bot/api/agent$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        connection.setRequestProperty("Accept", "application/json")
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        val status = connection.responseCode
        assertTrue("$method $path failed: $status", status >= 400)
        val body = connection.errorStream?.use { it.readBytes().decodeToString() }
        return LoadException(ErrorInfo(connection.responseMessage ?: "", status, body))
    }

    private fun now() = Instant.now().let { Timestamp(it.epochSecond, it.nano) }

    private fun map(error: Throwable, source: RequestSource = RequestSource.MESSAGE): ApiError =
        ApiErrors.mapThrowable(error, source, now())

    private fun post(dialog: String, text: String) =
        call("POST", "/dialogs/$dialog/messages", "{\"text\":\"${text.replace("\"", "\\\"")}\"}")

    @Test
    fun eachStatusOfTheStandInMapsToItsKind() {
        val api = Stubs.api
        val dialog = api.addDialog("Errors")
        try {
            api.blocked = true
            val blocked = post(dialog, "hello")
            assertEquals(403, blocked.status)
            assertSame(Blocked, map(blocked))
            // An answer surfaces only its own kinds: a blocked account is the generic error there.
            assertSame(GenericError, map(blocked, RequestSource.ANSWER))
            api.blocked = false

            val until = Instant.now().plusSeconds(3600)
            api.restrictedUntil = until
            val restricted = map(post(dialog, "hello"))
            assertTrue(restricted.toString(), restricted is Restricted)
            assertEquals(until.epochSecond, (restricted as Restricted).info.until!!.epochSeconds)
            api.restrictedUntil = null

            api.moderatedWords.add("forbidden")
            val moderated = map(post(dialog, "a forbidden word"))
            assertTrue(moderated.toString(), moderated is ModerationRejected && moderated.warning)
            api.moderatedWords.clear()

            val tooLarge = map(post(dialog, "x".repeat(100_001)))
            assertEquals("too_large", (tooLarge as LimitExceeded).reason)
        } finally {
            api.blocked = false
            api.restrictedUntil = null
            api.moderatedWords.clear()
        }

        // 409: the kind follows the request's source, whatever the reason.
        call("POST", "/projects", "{\"name\":\"Taken\"}".also { api.addProject("Taken") }).let {
            assertEquals(409, it.status)
            assertSame(FirstSourceConflict, map(it))
            assertSame(ThirdSourceConflict, map(it, RequestSource.ANSWER))
        }

        // The cloud computer: unpaid answers 402, paid but asleep 503.
        api.paid = false
        assertSame(PaymentRequired, map(call("GET", "/computer/files")))
        api.paid = true
        try {
            val asleep = call("GET", "/computer/files")
            assertEquals(503, asleep.status)
            assertSame(ServiceUnavailable, map(asleep))
        } finally {
            api.paid = false
        }
    }

    @Test
    fun bodiesTheStandInDoesNotSendMapByTheirFields() {
        fun failed(status: Int, body: String?) = LoadException(ErrorInfo("", status, body))
        assertSame(ModerationUnavailable, map(failed(503, "{\"reason\":\"moderation_unavailable\"}")))
        // A restriction that has ended, or a body that is not an object, is the generic error.
        assertSame(GenericError, map(failed(429, "{\"reason\":\"restricted\",\"restrictedUntil\":\"2000-01-01T00:00:00Z\"}")))
        assertSame(GenericError, map(failed(403, "[1]")))
        // A restriction with no end given, and a moderation that is no warning.
        assertTrue(map(failed(429, "{\"reason\":\"restricted\"}")).let { it is Restricted && it.info.until == null })
        assertTrue(map(failed(422, "{\"reason\":\"moderation\",\"warning\":false}")).let { it is ModerationRejected && !it.warning })
        assertSame(GenericError, map(IllegalStateException("no status")))
    }
}
