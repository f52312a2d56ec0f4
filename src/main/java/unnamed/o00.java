package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;

/**
 * R8-merged static holder: the cached edge-to-edge implementation, CoroutineContext.plus, delay and
 * awaitCancellation, and Compose's rememberInfiniteTransition and its animateFloat.
 */
public final class o00 {

    /** The edge-to-edge implementation for the running API level, created once. */
    public static n81 a;

    public static CoroutineContext k0(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** delay(milliseconds), called with the caller's continuation. */
    public static Object Q(long milliseconds, Continuation continuation) {
        return DelayKt.delay(milliseconds, continuation);
    }

    /** delay(milliseconds), called with the caller's continuation. */
    public static Object R(long milliseconds, Continuation continuation) {
        return DelayKt.delay(milliseconds, continuation);
    }

    /** awaitCancellation: suspends until the coroutine is cancelled. */
    public static Object z(Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }

    /** rememberInfiniteTransition() with the default label. */
    public static InfiniteTransition m0(int changed, Composer composer) {
        return InfiniteTransitionKt.rememberInfiniteTransition(null, composer, changed, 1);
    }

    /** transition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static State w(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec animationSpec,
            String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }

    /** The coordinates whose positions mapPosition carries into the window (c(topLeft) is localToWindow). */
    public static androidx.compose.ui.layout.LayoutCoordinates U(androidx.compose.ui.layout.LayoutCoordinates coordinates) {
        return coordinates;
    }
}
