// A store's scope of reads: readSnapshot gives the current data and its versions, versionSource the version counter.
package unnamed;

public abstract class CoroutineScopeHolder {

    /** The current snapshot; with requireLock the read waits for writers. */
    public abstract SnapshotResult readSnapshot(boolean requireLock);

    public abstract VersionSource versionSource();

    /** Counts the writes that the store has seen. */
    public interface VersionSource {

        int currentVersion();
    }
}
