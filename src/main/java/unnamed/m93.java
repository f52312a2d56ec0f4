package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * R8-merged static holder: J is Compose's mutableStateOf(value) with structural equality, as a StateHolder
 * (a real snapshot state under every name the callers cast it to, f13 among them).
 */
public final class m93 {

    private m93() {
    }

    public static MutableState J(Object value) {
        return StateHolder.of(value);
    }
}
