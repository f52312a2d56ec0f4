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

    /** the app's icon by name (AppIcons.icon): name, description, modifier, size (dp), tint (packed colour), composer, changed, defaults. */
    public static void icon(String name, String contentDescription, androidx.compose.ui.Modifier modifier, float size, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AppIcons.icon(name, contentDescription, modifier, size, tint, composer, changed, defaults);
    }

    /** The local's value; a LocalAlias is read through the library's local it stands for. */
    public static Object currentValueOf(CompositionLocalAccessorScope scope, CompositionLocalKey local) {
        return scope.getCurrentValue(local instanceof LocalAlias ? ((LocalAlias) local).real : local);
    }
}
