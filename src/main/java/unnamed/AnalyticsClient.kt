// PostHog's shared client as the app's identify code reads it, on the real SDK: the ids and the identified flag that
// the SDK keeps in its cache preferences (same keys), its config's logger, capture and flag reload through
// com.posthog.PostHog; facade is the SDK's static entry (reset); activeTokens the project tokens set up so far.
package unnamed

import com.posthog.PostHog
import com.posthog.PostHogConfig
import com.posthog.internal.PostHogLogger
import com.posthog.internal.PostHogPreferences
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AnalyticsClient {
    /** Project tokens that a client was set up with in this process. */
    @JvmField
    val activeTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic
    val facade: Facade get() = Facade

    @JvmStatic
    val shared: Shared get() = Shared

    /** The SDK's static entry. */
    object Facade {
        fun reset() = PostHog.reset()
    }

    /** The SDK config's parts the app reads: its logger. */
    class Config(@JvmField val config: PostHogConfig) {
        val logger: PostHogLogger? get() = config.logger
    }

    /** Where the identify code hands follow-up work: an executor of its own. */
    class Persistence(@JvmField val executor: Executor)

    /** The shared client. */
    object Shared {
        /** Identify decides and marks the identified state under this lock. */
        @JvmField
        val identifyLock = Any()

        val config: Config? get() = PostHog.getConfig<PostHogConfig>()?.let(::Config)

        val persistence: Persistence? by lazy { Persistence(Executors.newSingleThreadExecutor(ThreadFactory("PostHogIdentifyThread"))) }

        private val noPreferences = object : PostHogPreferences {
            override fun getValue(key: String, defaultValue: Any?): Any? = defaultValue
            override fun setValue(key: String, value: Any) {}
            override fun clear(except: List<String>) {}
            override fun remove(key: String) {}
            override fun getAll(): Map<String, Any> = emptyMap()
        }

        /** The SDK's cache preferences (none before setup). */
        fun preferences(): PostHogPreferences = PostHog.getConfig<PostHogConfig>()?.cachePreferences ?: noPreferences

        fun distinctId(): String = PostHog.distinctId()

        fun isEnabled(): Boolean = PostHog.getConfig<PostHogConfig>() != null && !PostHog.isOptOut()

        fun anonymousId(): String = preferences().getValue(PostHogPreferences.ANONYMOUS_ID, null) as String? ?: ""

        /** The distinct id stored in the preferences ("" when none). */
        fun storedDistinctId(): String = preferences().getValue(PostHogPreferences.DISTINCT_ID, null) as String? ?: ""

        fun isIdentified(): Boolean = preferences().getValue(IS_IDENTIFIED, false) as Boolean? ?: false

        fun setIdentified(identified: Boolean) = preferences().setValue(IS_IDENTIFIED, identified)

        /** Whether method may run: not when the config never processes persons. */
        fun canCall(method: String, quiet: Boolean): Boolean {
            val config = PostHog.getConfig<PostHogConfig>() ?: return false
            if (config.personProfiles == com.posthog.PersonProfiles.NEVER) {
                if (!quiet) config.logger.log("$method was called, but `personProfiles` is set to `never`. This call will be ignored.")
                return false
            }
            return true
        }

        /** The SDK's key of the identified flag (internal there). */
        private const val IS_IDENTIFIED = "isIdentified"

        /** The partition an identify event goes to: none. */
        fun resolveExtra(distinctId: String, userProperties: Map<String, Any>?, userPropertiesSetOnce: Map<String, Any>?): String? = null

        /** Captures event through the SDK (partition is not kept: the SDK has one queue). */
        @Suppress("UNCHECKED_CAST")
        fun capture(
            event: String?,
            distinctId: String?,
            properties: Map<*, *>?,
            userProperties: Map<*, *>?,
            userPropertiesSetOnce: Map<*, *>?,
            timestamp: Date?,
            groups: Map<*, *>?,
            partition: String?,
        ) {
            PostHog.capture(
                event ?: return,
                distinctId,
                properties as Map<String, Any>?,
                userProperties as Map<String, Any>?,
                userPropertiesSetOnce as Map<String, Any>?,
                groups as Map<String, String>?,
                timestamp,
            )
        }

        /** The ids were changed in the preferences: the SDK reads them from there on its next event. */
        fun updateState() {
        }

        /** Reloads the feature flags for the new id. */
        fun refresh() = PostHog.reloadFeatureFlags()
    }
}

/** Static holder of the analytics config helpers: refresh marks person processing on before an identify is sent. */
object ConfigHelper {
    @JvmStatic
    fun refresh(config: AnalyticsClient.Config?) {
        // The SDK's key of the person processing flag (internal there).
        config?.config?.cachePreferences?.setValue("personProcessingEnabled", true)
    }
}

/** Merged task; selector 0 hands the events queued so far on (flush) on the persistence's executor. */
class PersistenceTask(private val persistence: AnalyticsClient.Persistence?, private val selector: Byte) : Runnable {
    override fun run() {
        when (selector.toInt()) {
            0 -> PostHog.flush()
        }
    }
}

/** A collector of a flow's values (kotlinx FlowCollector) under the name process. */
interface EventHandler : kotlinx.coroutines.flow.FlowCollector<Any?> {
    suspend fun process(value: Any?)

    override suspend fun emit(value: Any?) = process(value)
}
