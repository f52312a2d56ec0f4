// The survey display state that the surveys' show lambda (StateMachineLambda, selector 1) works on, over the real PostHog SDK's config.
package unnamed

import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.android.surveys.SurveyProgress
import com.posthog.internal.PostHogDateProvider
import com.posthog.internal.PostHogLogger
import com.posthog.internal.PostHogPreferences
import com.posthog.surveys.Survey

/**
 * Surveys being shown: lock guards state, trackingLock guards shownSurveys (taken inside lock, never
 * the other way round). analytics gives the distinct id that survey events go out under.
 */
class SurveyManager(@JvmField val sdk: SurveySdk, @JvmField val analytics: SessionTracker?) {
    @JvmField val lock = Any()

    @JvmField val trackingLock = Any()

    @JvmField val state = SurveyState()

    /** Ids of the surveys waiting to be shown; a survey leaves the set once it is shown. */
    @JvmField val shownSurveys: MutableSet<String> = LinkedHashSet()

    /** The time (ms) of the latest show event. */
    @JvmField var lastShowTime = 0L

    /** Notes the time of a show event before the state is read. */
    fun refresh(time: Long) {
        if (time > lastShowTime) lastShowTime = time
    }

    /** Records the survey as shown with its progress; a dismissed survey keeps the progress stored. */
    fun markShown(survey: Survey, progress: SurveyProgress?, dismissed: Boolean) {
        if (!dismissed || state.progress[survey.id] == null) {
            state.progress[survey.id] = progress ?: SurveyProgress(null)
        }
        state.seen.add(survey.id)
    }

    /** Sends the event through the real SDK. */
    fun dispatch(event: SurveyEvent) {
        PostHog.capture(event.name, event.distinctId, event.properties)
    }

    companion object {
        /** A survey event's properties: the survey's id, name and iteration, and the display's id. */
        @JvmStatic
        fun buildEvent(survey: Survey, type: SurveyEventType, displayId: String?): Map<String, Any> {
            val properties = LinkedHashMap<String, Any>()
            properties["\$survey_id"] = survey.id
            properties["\$survey_name"] = survey.name
            survey.currentIteration?.let { properties["\$survey_iteration"] = it }
            displayId?.let { properties["\$survey_display_id"] = it }
            return properties
        }
    }
}

/** The surveys' progress by survey id, the ids seen, and the version of the session they belong to. */
class SurveyState {
    @JvmField val progress: MutableMap<String, SurveyProgress> = LinkedHashMap()

    @JvmField val seen: MutableSet<String> = LinkedHashSet()

    @JvmField var version = 0

    fun getProgress(survey: Survey): SurveyProgress? = progress[survey.id]
}

/** The SDK pieces the surveys use: its clock, its cache preferences (logger) and its log (eventLog). */
class SurveySdk(config: PostHogConfig) {
    @JvmField val dateProvider = SurveyClock(config.dateProvider)

    @JvmField val logger: LoggerRef? = config.cachePreferences?.let { LoggerRef(it) }

    @JvmField val eventLog = SurveyLog(config.logger)
}

/** The SDK's date provider: now() is its current date. */
class SurveyClock(private val provider: PostHogDateProvider) {
    fun now(): java.util.Date = provider.currentDate()
}

/** The SDK's cache preferences: logEvent stores a value under a key (such as lastSeenSurveyDate). */
class LoggerRef(private val preferences: PostHogPreferences) {
    fun logEvent(key: String, value: Any) = preferences.setValue(key, value)
}

/** The SDK's logger. */
class SurveyLog(private val logger: PostHogLogger) {
    fun logWarning(message: String) = logger.log(message)
}
