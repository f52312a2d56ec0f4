/*
 * Snapshot record carrying a single mutable long value and no other state of its own.
 */
package unnamed;

public final class TimestampedBase extends SnapshotRecord {
    public long value;
}
