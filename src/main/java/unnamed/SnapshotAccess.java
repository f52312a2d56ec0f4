// Snapshot.withoutReadObservation's steps (Snapshot.Companion's published API): this thread's snapshot, made non-observable and restored.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotAccess {

    private SnapshotAccess() {
    }

    /** The thread's current snapshot, or null outside one. */
    public static Snapshot current() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /** Makes a snapshot that records no reads current, and gives it. */
    public static Snapshot makeNonObservable(Snapshot previous) {
        return Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    /** Ends the non-observable snapshot and makes the previous one current again. */
    public static void restore(Snapshot previous, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }
}
