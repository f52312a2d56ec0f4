/*
 * Tests sign-in and sign-out through the app against Stubs.identity. signInRedirect taps Sign in,
 * catches the browser intent the app starts and asks its authorize URL for the redirect without
 * following it. deliver hands that redirect back to the activity as a new VIEW intent. The tests
 * read the session's tokens from the account's sign-in client to check a full sign-in and
 * sign-out, a refresh after a 401, a refused forged state, and a refresh near expiry followed by a
 * refused refresh.
 */
package com.zalsano.app

import android.content.Intent
import android.net.Uri
import com.posthog.PostHog
import java.net.HttpURLConnection
import java.net.URL
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import unnamed.ChainedProvider
import unnamed.FlowStateClient

/** Sign-in through the app against the identity provider stand-in, and sign-out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app get() = RuntimeEnvironment.getApplication() as ZalsanoApplication

    /**
     * getCompleted needs app.account to have completed already; the sign-in client is reached
     * through the ChainedProvider's primary provider.
     */
    private val client: FlowStateClient get() = (app.account.getCompleted() as ChainedProvider).primary.signIn

    /**
     * Null while no session holds tokens, which the signed-out assertions rely on.
     */
    private fun tokens() = runBlocking { client.session().current.value.tokens }

    /** Taps "Sign in" and returns the provider's redirect for the authorization URL the app opened in the browser. */
    private fun signInRedirect(driver: AppDriver): String {
        driver.tap("Sign in")
        var opened: Intent? = null
        // Polls up to 50 times, settling 100 ms between tries, for the activity the tap started.
        for (i in 0 until 50) {
            opened = shadowOf(app).nextStartedActivity
            if (opened != null) break
            driver.settle(100)
        }
        assertNotNull("the authorization URL was opened", opened)
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The stand-in's authorize endpoint answers at once with the redirect to the app.
        val connection = URL(opened.dataString).openConnection() as HttpURLConnection
        // The redirect is not followed, so the 302's Location, the app's callback with its code,
        // can be returned.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    private fun deliver(driver: AppDriver, url: String) {
        // The redirect reaches the running activity as a new intent, and the settle lets the code
        // exchange finish.
        driver.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        driver.settle(1500)
    }

    @Test
    fun signInCompletesAndSignOutClearsTheSession() {
        val driver = AppDriver.launch()
        assertTrue(driver.texts().toString(), driver.texts().contains("Sign in"))
        val redirect = signInRedirect(driver)
        // The redirect must carry an authorization code for the app's callback.
        assertTrue(redirect, redirect.startsWith("https://service.example/auth/callback?code="))

        deliver(driver, redirect)
        assertNotNull("signed in", tokens())
        assertFalse(driver.texts().toString(), driver.texts().contains("Sign in"))
        assertTrue(driver.texts().toString(), driver.texts().contains("What shall we do today?"))
        // Analytics is identified with the signed-in user's id.
        assertEquals("user-1", PostHog.distinctId())
        // A restarted process reads the stored (encrypted) session back.
        val restarted = unnamed.LokksmithProvider(app).signIn
        assertEquals(tokens(), runBlocking { restarted.session().current.value.tokens })

        // The drawer's "Sign out" revokes the refresh token, clears the session and resets analytics.
        val refresh = tokens()!!.refresh!!.value
        driver.tap("Open menu")
        driver.tap("Sign out")
        driver.settle(500)
        assertNull("signed out", tokens())
        assertFalse("refresh token revoked", stubs.Stubs.identity.isRefreshTokenValid(refresh))
        // Sign-out resets the analytics identity, so the distinct id is no longer the user's.
        assertTrue(PostHog.distinctId() != "user-1")
        assertTrue(driver.texts().toString(), driver.texts().contains("Sign in"))
    }

    @Test
    fun aCallAnswered401WithTheSessionsTokenIsRefreshedAndSentAgain() {
        val driver = AppDriver.launch()
        deliver(driver, signInRedirect(driver))
        // Kept to compare with the token after the refresh.
        val first = tokens()!!.access.value
        // The provider no longer takes the token the client still holds for valid: the API answers 401.
        stubs.Stubs.identity.expireAccessTokens()
        // The program's HTTP client as the root's loader (fn2) builds it: AuthFlowCoroutine kind 6 answers the 401.
        val http = runBlocking { (unnamed.fn2(app.account, null, 1).run(this) as unnamed.AgentApiClient).http }
        // 200 comes back only if the retry after the refresh succeeded, and the session then holds
        // a different access token.
        val status = runBlocking {
            http.get(unnamed.HostSettings.resolve("https://service.example/bot/api/projects")).status.value
        }
        assertEquals(200, status)
        assertTrue("a new access token", tokens()!!.access.value != first)
    }

    @Test
    fun aRedirectWhoseStateDoesNotMatchIsRefused() {
        val driver = AppDriver.launch()
        val redirect = signInRedirect(driver)
        // Only the state parameter is replaced, so the code stays valid and the refusal rests on
        // the state check alone.
        deliver(driver, redirect.replace(Regex("state=[^&]*"), "state=forged"))
        assertNull("not signed in", tokens())
        assertTrue(driver.texts().toString(), driver.texts().contains("Sign in"))
    }

    @Test
    fun aTokenNearItsExpiryIsRefreshedAndARefusedRefreshLeadsBackToSignIn() {
        val driver = AppDriver.launch()
        // With 30 s left, accessToken below refreshes instead of returning the current token.
        stubs.Stubs.identity.accessLifetime = 30 // within the client's 60 s margin
        try {
            deliver(driver, signInRedirect(driver))
            val first = tokens()!!.access.value
            val refreshed = runBlocking { client.accessToken() }
            assertNotNull(refreshed)
            assertTrue("a new access token", refreshed != first)

            // Once every token is revoked, the next refresh is refused and accessToken throws.
            stubs.Stubs.identity.revokeAll()
            val refused = runCatching { runBlocking { client.accessToken() } }
            assertTrue("the refresh was refused: $refused", refused.isFailure)
            driver.settle(500)
            // The refused refresh also clears the session, which brings the app back to Sign in.
            assertNull("session cleared", tokens())
            assertTrue(driver.texts().toString(), driver.texts().contains("Sign in"))
        } finally {
            // Set back to 300 in finally, so it is restored even when an assertion fails.
            stubs.Stubs.identity.accessLifetime = 300
        }
    }
}
