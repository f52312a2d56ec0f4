package unnamed;

import androidx.compose.runtime.MutableState;

/** Compose's mutableStateOf under a holder name: of(value). */
public final class StateValues {

    private StateValues() {
    }

    public static MutableState of(Object value) {
        return LazyKt.mutableStateOf(value);
    }
}
