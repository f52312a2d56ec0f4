/*
 * Logger that defers creating its real writer. The constructor wraps an Executor2 built from the
 * given name in a LazyValue, and every logging call and level check goes through getDelegate to
 * whatever LogWriter that value yields.
 */
package unnamed;

public final class LazyLogger implements LogWriter {
    public final LazyValue delegate;

    public LazyLogger(String name) {
        Executor2 executor2 = new Executor2(name, (byte) 2);
        this.delegate = new LazyValue(executor2);
    }

    public final LogWriter getDelegate() {
        // Every call goes through the LazyValue rather than a cached field. The cast assumes the
        // value it produces is a LogWriter, and a ClassCastException is thrown at the first
        // logging call if it is not.
        return (LogWriter) this.delegate.getValue();
    }

    @Override
    public final void debug(String message, Throwable error) {
        getDelegate().debug(message, error);
    }

    @Override
    public final void error(String message) {
        getDelegate().error(message);
    }

    @Override
    public final boolean isDebugEnabled() {
        return getDelegate().isDebugEnabled();
    }

    @Override
    public final boolean isErrorEnabled() {
        return getDelegate().isErrorEnabled();
    }

    @Override
    public final boolean isInfoEnabled() {
        return getDelegate().isInfoEnabled();
    }

    @Override
    public final boolean isTraceEnabled() {
        return getDelegate().isTraceEnabled();
    }

    @Override
    public final boolean isWarnEnabled() {
        return getDelegate().isWarnEnabled();
    }

    @Override
    public final void trace(String message, Throwable error) {
        getDelegate().trace(message, error);
    }

    @Override
    public final void warn(String message) {
        getDelegate().warn(message);
    }

    @Override
    public final void info(String message) {
        getDelegate().info(message);
    }
}
