// A survey's "shown" event as the surveys' show lambda (StateMachineLambda, selector 1) builds it.
package unnamed

import com.posthog.surveys.Survey

/** The kinds of survey events. */
enum class SurveyEventType { SHOWN }

/** An event to capture: its name, the distinct id it is sent under, and its properties. */
class SurveyEvent(
    @JvmField val name: String,
    @JvmField val distinctId: String?,
    @JvmField val properties: Map<String, Any>?,
)

/**
 * A request to show a survey: the survey, whether it had been dismissed, the session version it was
 * made in, and the ids of its submission and of its display.
 */
class ShowRequest(
    @JvmField val survey: Survey,
    @JvmField val dismissed: Boolean,
    @JvmField val sessionVersion: Int,
    @JvmField val submissionId: String?,
    @JvmField val displayId: String?,
)

/** kotlin.jvm.internal.Ref.LongRef: a long that a lambda updates. */
class TimestampHolder {
    @JvmField
    var lastValue: Long = 0
}

/** kotlin.jvm.internal.Ref.IntRef: an int that a lambda updates. */
class ArrayPosition {
    @JvmField
    var position: Int = 0
}
