// A lazy value's initializer (merged lambda class, selector = what it builds): 2 LazyLogger's logger for a name, 25 AppLocalesTracker's default locale config.
package unnamed

import android.app.LocaleConfig
import android.os.Build
import android.util.Log

class Executor2(
    private val owner: Any?,
    private val selector: Byte,
) : () -> Any? {

    override fun invoke(): Any? = when (selector.toInt()) {
        2 -> AndroidLogWriter(owner as String)
        25 -> defaultLocaleConfig(owner as AppLocalesTracker)
        else -> throw IllegalStateException("unknown selector $selector")
    }

    /** The app's own locale config (without the override); null below API 33. */
    private fun defaultLocaleConfig(tracker: AppLocalesTracker): LocaleConfigValue? {
        if (Build.VERSION.SDK_INT < 33) return null
        val config = if (Build.VERSION.SDK_INT >= 34) LocaleConfig.fromContextIgnoringOverride(tracker.context)
        else LocaleConfig(tracker.context)
        return LoadPredicates.fromLocaleConfig(config)
    }

    /** A LogWriter on android.util.Log under the tag [tag]. */
    private class AndroidLogWriter(private val tag: String) : LogWriter {
        override fun isTraceEnabled(): Boolean = Log.isLoggable(tag, Log.VERBOSE)
        override fun isDebugEnabled(): Boolean = Log.isLoggable(tag, Log.DEBUG)
        override fun isInfoEnabled(): Boolean = Log.isLoggable(tag, Log.INFO)
        override fun isWarnEnabled(): Boolean = Log.isLoggable(tag, Log.WARN)
        override fun isErrorEnabled(): Boolean = Log.isLoggable(tag, Log.ERROR)
        override fun trace(message: String?, error: Throwable?) { Log.v(tag, message, error) }
        override fun debug(message: String?, error: Throwable?) { Log.d(tag, message, error) }
        override fun info(message: String?) { Log.i(tag, message ?: "") }
        override fun warn(message: String?) { Log.w(tag, message ?: "") }
        override fun error(message: String?) { Log.e(tag, message ?: "") }
    }
}
