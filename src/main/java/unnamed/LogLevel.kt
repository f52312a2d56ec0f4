// The severity of a PostHog log record.
package unnamed

enum class LogLevel { TRACE, DEBUG, INFO, WARN, ERROR, FATAL }
