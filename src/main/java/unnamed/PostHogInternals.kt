// PostHog SDK classes under the names PostHogClient gives them.
package unnamed

/** The SDK's named daemon-thread factory. */
typealias ThreadFactory = com.posthog.internal.PostHogThreadFactory

/**
 * A captured throwable (its cause) with the thread it was thrown on; the SDK's own wrapper
 * (PostHogThrowable) is internal to it.
 */
class WrappedException(cause: Throwable, val thread: Thread) : Throwable(cause)
