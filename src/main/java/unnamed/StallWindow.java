package unnamed;

/** An upload stall window: the shortest and longest stall (raw kotlin.time.Duration values) it allows. */
public final class StallWindow {
    public final long min;
    public final long max;

    public StallWindow(long min, long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StallWindow && ((StallWindow) other).min == min && ((StallWindow) other).max == max;
    }

    @Override
    public int hashCode() {
        return new TimeSpan(min).hashCode() * 31 + new TimeSpan(max).hashCode();
    }

    @Override
    public String toString() {
        return "StallWindow(min=" + TimeSpan.format(min) + ", max=" + TimeSpan.format(max) + ")";
    }
}
