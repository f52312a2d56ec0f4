// Snapshot.restoreCurrent(previous) as the recomposer frame body calls it (a static call once R8 inlined it).
package unnamed;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class SnapshotHandle {

    private SnapshotHandle() {
    }

    /** Makes previous the current snapshot again (the current one, made current by makeCurrent, restores it). */
    public static void close(Snapshot previous) {
        SnapshotKt.currentSnapshot().restoreCurrent(previous);
    }

    /** The global snapshot's changed states not yet applied (null: none). */
    public static androidx.collection.MutableScatterSet globalModified() {
        return Snapshot.Companion.global(() -> ((MutableSnapshot) SnapshotKt.currentSnapshot()).getModified$runtime_release());
    }
}
