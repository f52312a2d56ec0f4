// What a failed dialog request shows and reports (ComposeHelpers' c93.V, qb3.v, qb3.u and DialogStarter's TextRangeUtils.analyticsEvent,
// OffsetUtils.title, OffsetUtils.message hand on here): the analytics event, the text, and the account page that helps; op3.e sends the event.
package unnamed

import android.content.res.Resources
import com.posthog.PostHog
import com.zalsano.app.plus.R

/** A failure as analytics counts it: the event's name, the failure's kind and the request that failed. */
class FailureEvent(@JvmField val event: String, @JvmField val id: String, @JvmField val type: String) {
    /** The event's name (ComposeHelpers' a). */
    val a: String get() = event

    /** The event's properties (ComposeHelpers' b). */
    val b: Map<String, Any> get() = mapOf("id" to id, "error" to type)
}

object RequestFailures {
    /**
     * The event a failure of [source] sends, or null for a failure the user's connection explains (no network) or
     * that only the screen shows (a 409 conflict).
     */
    @JvmStatic
    fun analyticsEvent(failure: ApiError, source: RequestSource): FailureEvent? {
        val kind = when (failure) {
            is IoError, FirstSourceConflict, SecondSourceConflict, ThirdSourceConflict -> return null
            PaymentRequired -> "payment_required"
            Blocked -> "blocked"
            is Restricted -> "restricted"
            is ModerationRejected -> if (failure.warning) "moderation_warning" else "moderation_rejected"
            is LimitExceeded -> "limit_" + failure.reason
            ModerationUnavailable -> "moderation_unavailable"
            ServiceUnavailable -> "service_unavailable"
            is ErrorInfo -> "status_" + failure.statusCode
            is ParseError -> "parse_error"
            else -> "other"
        }
        val request = source.name.lowercase()
        return FailureEvent(request + "_failed", kind, request)
    }

    /** The text the user sees for a failure. */
    @JvmStatic
    fun title(resources: Resources, failure: ApiError): String = resources.getString(
        when (failure) {
            PaymentRequired -> R.string.turn_error_out_of_money
            Blocked, is Restricted, is ModerationRejected -> R.string.moderation_standing
            ModerationUnavailable, ServiceUnavailable -> R.string.turn_error_model_unavailable
            else -> R.string.default_error_message
        }
    )

    /** The account page that helps with a failure (its label and link), or null. */
    @JvmStatic
    fun action(failure: ApiError, server: ServerInfo): xf3? = when (failure) {
        PaymentRequired -> xf3(R.string.top_up_balance, UrlPaths.join(server.baseUrl, "/account/billing"))
        Blocked, is Restricted, is ModerationRejected -> xf3(R.string.restriction_support, UrlPaths.join(server.baseUrl, "/account/moderation"))
        else -> null
    }

    /** The link of [action] as a message's second line ("" when there is none). */
    @JvmStatic
    fun message(failure: ApiError, server: ServerInfo): String = action(failure, server)?.i as String? ?: ""
}

/** PostHog.capture as R8 left it: (sdk, event, distinctId, properties, userProperties, defaults mask). */
object op3 {
    @JvmStatic
    fun e(sdk: Any?, event: String, distinctId: String?, properties: Map<String, Any>?, userProperties: Map<String, Any>?, mask: Int) {
        PostHog.capture(event, distinctId, properties, userProperties)
    }
}
