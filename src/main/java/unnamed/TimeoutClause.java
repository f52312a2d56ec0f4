// The onTimeout clause of a select: it is selected once timeoutMillis have passed.
package unnamed;

public final class TimeoutClause {

    public final long timeoutMillis;

    public TimeoutClause(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
