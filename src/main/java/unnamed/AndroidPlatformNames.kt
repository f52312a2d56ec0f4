// PostHog SDK classes under the names AndroidPlatform and StateMachineLambda give them.
package unnamed

import com.posthog.PostHog

/** com.posthog.android.PostHogAndroidConfig. */
typealias AndroidConfig = com.posthog.android.PostHogAndroidConfig

/** The SDK's HTTP API to the ingest host. */
typealias Api = com.posthog.internal.PostHogApi

/** The config's default logger (logs nothing), which setup replaces on Android. */
typealias DefaultLogger = com.posthog.internal.PostHogNoOpLogger

/** The analytics identity that survey events go out under: currentId is the shared instance's distinct id. */
class SessionTracker(
    private val config: AndroidConfig?,
    private val api: Api?,
    private val executor: java.util.concurrent.Executor?,
) {
    fun currentId(): String? = PostHog.distinctId().ifEmpty { null }
}
