// The app's analytics calls, handed on to the PostHog SDK's shared instance (set up in ZalsanoApplication).
package unnamed

import com.posthog.PostHog
import com.posthog.PostHogInterface

/** The app's analytics events. */
enum class AnalyticsEvent(val eventName: String) {
    DIALOG_START_FAILED("dialog_start_failed"),
}

/** Sends the app's events; id and errorText go along as properties where they are given. */
object Analytics {
    @JvmStatic
    fun track(event: AnalyticsEvent, id: String?, errorText: String? = null) {
        val properties = buildMap<String, Any> {
            if (id != null) put("id", id)
            if (errorText != null) put("error", errorText)
        }
        PostHog.capture(event.eventName, properties = properties)
    }
}

/** PostHog.capture(event, properties) as a static call. */
object ProductAnalytics {
    @JvmStatic
    fun capture(event: String, properties: Map<String, Any?>?) {
        @Suppress("UNCHECKED_CAST")
        PostHog.capture(event, properties = properties?.filterValues { it != null } as Map<String, Any>?)
    }
}

/** PostHog's config, whose logger the replay buffer writes to. */
typealias SdkOptions = com.posthog.PostHogConfig

/** The analytics instance that the billing clicks are sent to: PostHog's shared one. */
object Mixpanel {
    @JvmField
    val TOP_UP: PostHogInterface = PostHog
}

/**
 * PostHogInterface.capture with Kotlin's default-argument mask: bit 1 a defaulted distinct id,
 * bit 2 defaulted properties, bit 3 defaulted user properties.
 */
object Tracker {
    @JvmStatic
    fun track(
        analytics: PostHogInterface,
        event: String,
        distinctId: String?,
        properties: Map<String, Any>?,
        userProperties: Map<String, Any>?,
        mask: Int,
    ) {
        analytics.capture(
            event,
            if (mask and 2 != 0) null else distinctId,
            if (mask and 4 != 0) null else properties,
            if (mask and 8 != 0) null else userProperties,
            null,
            null,
            null,
        )
    }
}
