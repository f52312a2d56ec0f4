// PostHog's no-op logger (com.posthog.internal.PostHogNoOpLogger, final) as a Logger: logs nothing.
package unnamed

class NoOpLogger : Logger {
    override fun log(message: String) {
    }

    override fun isEnabled(): Boolean = false
}
