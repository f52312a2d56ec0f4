// SnapshotStateKt's state factories: derivedStateOf and mutableStateOf (as a StateHolder).
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class SnapshotStates {

    private SnapshotStates() {
    }

    /**
     * Compose's derivedStateOf: the State caches calculation's result and recomputes it only after
     * a snapshot state read during calculation changes.
     */
    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /**
     * The holder comes from StateHolder.of, not SnapshotStateKt directly.
     */
    public static <T> StateHolder<T> mutableOf(T value) {
        return StateHolder.of(value);
    }
}
