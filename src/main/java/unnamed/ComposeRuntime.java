// R8-merged statics of the Compose runtime: a composition local's value in an accessor scope, the frame clock, a read-only flow.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeRuntime {

    private ComposeRuntime() {
    }

    /** CompositionLocalAccessorScope.currentValue of the local. */
    public static Object currentValueOf(CompositionLocalAccessorScope scope, Object local) {
        return scope.getCurrentValue((CompositionLocal) local);
    }

    public static Object lookup(CompositionLocalAccessorScope scope, Object local) {
        return currentValueOf(scope, local);
    }

    /** The MonotonicFrameClock of the coroutine context. */
    public static MonotonicFrameClock frameClock(CoroutineContext context) {
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    /** The flow's read-only view (asStateFlow). */
    public static <T> StateFlow<T> readOnly(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
