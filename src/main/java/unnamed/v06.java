package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** R8-merged static holder: v06.b(x) is MutableStateFlow(x); v06.Y is the lock of the analytics set-up. */
public final class v06 {

    public static final Object Y = new Object();

    public static <T> MutableStateFlow<T> b(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
