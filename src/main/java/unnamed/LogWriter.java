/*
 * Per-level checks and writes of a logger, with one isXEnabled check for each of its five levels.
 */
package unnamed;

/** A logger's levels as LazyLogger implements them. */
public interface LogWriter {
    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    /**
     * Only trace and debug take a Throwable along with the message; info, warn and error take the
     * message alone.
     */
    void trace(String message, Throwable error);

    void debug(String message, Throwable error);

    void info(String message);

    void warn(String message);

    void error(String message);
}
