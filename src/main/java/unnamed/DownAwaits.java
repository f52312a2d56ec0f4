// Compose's awaitFirstDown under a static holder's name, with its $default mask.
package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DownAwaits {

    /**
     * awaitFirstDown$default(scope, requireUnconsumed = true, pass, continuation): bit 1 of mask
     * defaults pass to Main. Returns COROUTINE_SUSPENDED or the first down change.
     */
    public static Object awaitFirstDown(AwaitPointerEventScope scope, Object pass, Continuation continuation, int mask) {
        PointerEventPass eventPass = (mask & 2) != 0 || pass == null ? PointerEventPass.Main : (PointerEventPass) pass;
        return TapGestureDetectorKt.awaitFirstDown(scope, true, eventPass, continuation);
    }
}
