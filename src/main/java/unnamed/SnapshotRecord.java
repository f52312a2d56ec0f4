// A record of a snapshot state object (the app's TimestampedBase is one): records of one object are chained by next.
package unnamed;

public abstract class SnapshotRecord {

    public SnapshotRecord next;
}
