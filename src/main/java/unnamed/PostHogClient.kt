/*
 * Runs an outgoing analytics event through the configured beforeSend callbacks, checks setup
 * before flushing the event queue, and decides whether an exception should be skipped by matching
 * its cause chain against configured ignored types. The config, queue and isSetUp fields are
 * volatile and are read by these methods; flush does nothing unless isSetUp is true. The companion
 * holds a fixed set of reserved property keys and a deepCopy helper, which applyBeforeSend uses so
 * callbacks work on copies rather than the caller's maps.
 */
package unnamed

import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import com.posthog.internal.PostHogLogger
import com.posthog.internal.PostHogQueueInterface
import java.util.Collections
import java.util.IdentityHashMap
import java.util.SortedMap
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

open class PostHogClient {
    private val isClosed = AtomicBoolean(false)

    private val noOpLogger = NoOpLogger()

    private val queueLock = Any()

    private val featureFlagLock = Any()

    init {
        val queueExecutor =
            Executors.newSingleThreadScheduledExecutor(
                ThreadFactory("PostHogQueueThread"),
            )

        val featureFlagsExecutor =
            Executors.newSingleThreadScheduledExecutor(
                ThreadFactory("PostHogFeatureFlagsThread"),
            )
    }

    @Suppress("UNCHECKED_CAST")
    fun applyBeforeSend(event: PostHogEvent, eventId: UUID?): PostHogEvent? {
        val currentConfig = config
        val beforeSends =
            if (currentConfig != null) {
                synchronized(currentConfig.beforeSendLock) {
                    currentConfig.beforeSendList.toList()
                }
            } else {
                emptyList()
            }
        if (beforeSends.isEmpty()) {
            if (eventId == null || event.uuid == eventId) return event
            return event.copy(uuid = eventId).also {
                it.options = event.options
            }
        }
        // One identity map is shared by both copies, so an object reachable from both properties
        // and options becomes a single copy.
        val identityMap = IdentityHashMap<Any, Any>()
        var transformed = event.copy(
            properties = event.properties?.let {
                deepCopy(it, identityMap) as MutableMap<String, Any>
            },
        ).also { it.options = event.options?.let { o -> deepCopy(o, identityMap) as MutableMap<String, Any> } }
        for (block in beforeSends) {
            val result =
                try {
                    block.invoke(transformed)
                } catch (t: Throwable) {
                    config?.debugLogger?.log(
                        "Dropping event '${transformed.event}': beforeSend threw ${t.javaClass.name}.",
                    )
                    return null
                } ?: return null
            transformed = result
        }
        // For example, a null eventId returns the transformed event as it is.
        if (eventId == null || transformed.uuid == eventId) return transformed
        return transformed.copy(uuid = eventId).also {
            it.options = transformed.options
        }
    }

    open fun flush() {
        if (checkSetup()) {
            queue?.flush()
        }
    }

    fun getLogger(): PostHogLogger {
        return config?.logger ?: noOpLogger
    }

    fun checkSetup(): Boolean {
        if (!isSetUp) {
            config?.debugLogger?.log("Setup isn't called.")
        }
        return isSetUp
    }

    @Volatile private var isSetUp: Boolean = false

    @Volatile private var config: PostHogConfig? = null

    @Volatile private var queue: PostHogQueueInterface? = null

    fun shouldIgnoreException(throwable: Throwable): Boolean {
        val ignored = config?.errorTracking?.ignoredExceptionTypes
        if (ignored == null || ignored.isEmpty()) return false

        // A WrappedException is unwrapped to its cause before matching. If there is no cause, the
        // result is false.
        val top = (if (throwable is WrappedException) throwable.cause else throwable) ?: return false
        val seen = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
        // Walks the cause chain, stopping at the first throwable already visited.
        val causes = sequence<Throwable> {
            var current: Throwable? = top
            // The identity set ends the walk at a cycle, such as an exception that is its own
            // cause. Example: with ignored = [IOException] and a RuntimeException caused by an
            // IOException, the first link does not match, the second does, and the method returns
            // true.
            while (current != null && seen.add(current)) {
                yield(current)
                current = current.cause
            }
        }

        val matched = causes.firstNotNullOfOrNull { cause ->
            ignored.firstOrNull { it.isInstance(cause) }
        } ?: return false

        config?.debugLogger?.log(
            "Skipping \$exception: ${matched.name} " +
                "(or a cause in its chain) matches ignoredExceptionTypes",
        )
        return true
    }

    companion object {
        // Constructed once when the class loads; the instance is not kept.
        init {
            PostHogClient()
        }

        @JvmField
        val reservedKeys: Set<String> =
            setOf(
                "\$feature_flag",
                "\$feature_flag_response",
                "\$feature_flag_has_experiment",
                "\$feature_flag_id",
                "\$feature_flag_version",
                "\$feature_flag_reason",
                "\$feature_flag_request_id",
                "\$feature_flag_evaluated_at",
                "\$feature_flag_error",
                "locally_evaluated",
                "\$groups",
                "\$process_person_profile",
                "\$cookieless_mode",
                "\$ignore_sent_at",
                "\$product_tour_id",
                "\$geoip_disable",
                "\$session_id",
                "\$window_id",
                "\$lib",
                "\$lib_version",
            )

        /**
         * Maps, lists and object arrays are copied recursively, primitive arrays are copied
         * element by element, and any other value is returned as the same instance. Map keys are
         * not copied.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun deepCopy(
            value: Any?,
            seen: IdentityHashMap<Any, Any>,
        ): Any? {
            if (value == null) return null
            val existing = seen[value]
            if (existing != null) return existing
            when (value) {
                is Map<*, *> -> {
                    val fresh: MutableMap<Any?, Any?> =
                        if (value is SortedMap<*, *>) {
                            // A sorted map keeps its comparator, and other maps become a
                            // LinkedHashMap, which keeps the source iteration order.
                            TreeMap(value.comparator() as Comparator<Any?>?)
                        } else {
                            LinkedHashMap(value.size)
                        }
                    // Each copy is recorded before its children are copied, so a container that
                    // refers back to itself resolves to its own copy instead of recursing forever.
                    seen[value] = fresh
                    for ((k, v) in value) {
                        fresh[k] = deepCopy(v, seen)
                    }
                    return fresh
                }
                is List<*> -> {
                    val fresh = ArrayList<Any?>(value.size)
                    seen[value] = fresh
                    for (v in value) fresh.add(deepCopy(v, seen))
                    return fresh
                }
                is Array<*> -> {
                    val componentType = value.javaClass.componentType
                    val fresh = java.lang.reflect.Array.newInstance(componentType, value.size)
                    seen[value] = fresh
                    for (i in value.indices) {
                        val copied = deepCopy(value[i], seen)
                        java.lang.reflect.Array.set(
                            fresh,
                            i,
                            if (componentType.isInstance(copied)) copied else value[i],
                        )
                    }
                    return fresh
                }
                else -> {
                    if (value is BooleanArray || value is ByteArray || value is CharArray ||
                        value is ShortArray || value is IntArray || value is LongArray ||
                        value is FloatArray || value is DoubleArray
                    ) {
                        val length = java.lang.reflect.Array.getLength(value)
                        val fresh = java.lang.reflect.Array.newInstance(value.javaClass.componentType, length)
                        System.arraycopy(value, 0, fresh, 0, length)
                        seen[value] = fresh
                        return fresh
                    }
                    // Strings, numbers and other objects are shared with the original, not copied.
                    return value
                }
            }
        }
    }
}
