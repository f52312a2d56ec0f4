// What the agent is doing now, as the transcript's activity row shows it: the kind, since when, and the spend so far.
package unnamed;

import java.util.Objects;

public class ActivityItem {

    public final ActivityKind kind;
    /** When the activity started; null when unknown (no elapsed time is shown). */
    public final Timestamp startedAt;
    /** The turn's spend so far; null or 0 shows none. */
    public final Long spent;

    public ActivityItem(ActivityKind kind, Timestamp startedAt, Long spent) {
        this.kind = kind;
        this.startedAt = startedAt;
        this.spent = spent;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ActivityItem)) {
            return false;
        }
        ActivityItem that = (ActivityItem) other;
        return kind == that.kind && Objects.equals(startedAt, that.startedAt) && Objects.equals(spent, that.spent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, startedAt, spent);
    }
}
