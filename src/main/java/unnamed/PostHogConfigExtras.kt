// Members that PostHogClient reads on the real PostHog config and event, which the SDK keeps private or lacks.
package unnamed

import com.posthog.PostHogBeforeSend
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import com.posthog.errortracking.PostHogErrorTrackingConfig
import com.posthog.internal.PostHogLogger
import java.util.Collections
import java.util.WeakHashMap

/** The lock that beforeSend registrations are read under (the config itself; the SDK's own is private). */
val PostHogConfig.beforeSendLock: Any
    get() = this

/** The logger for debug lines: the config's logger, which writes only when debug is on. */
val PostHogConfig.debugLogger: PostHogLogger?
    get() = logger

/** PostHogConfig.errorTrackingConfig. */
val PostHogConfig.errorTracking: PostHogErrorTrackingConfig
    get() = errorTrackingConfig

/** PostHogBeforeSend.run as a call. */
operator fun PostHogBeforeSend.invoke(event: PostHogEvent): PostHogEvent? = run(event)

private val ignoredTypes = Collections.synchronizedMap(WeakHashMap<PostHogErrorTrackingConfig, MutableList<Class<out Throwable>>>())

/** Exception types that error tracking does not capture (none unless the app adds some). */
val PostHogErrorTrackingConfig.ignoredExceptionTypes: MutableList<Class<out Throwable>>
    get() = ignoredTypes.getOrPut(this) { Collections.synchronizedList(ArrayList()) }

private val eventOptions = Collections.synchronizedMap(WeakHashMap<PostHogEvent, MutableMap<String, Any>>())

/** The capture options an event carries alongside its properties (the SDK's event has no field for them). */
var PostHogEvent.options: MutableMap<String, Any>?
    get() = eventOptions[this]
    set(value) {
        if (value == null) eventOptions.remove(this) else eventOptions[this] = value
    }
