/*
 * Wraps the Modifier returned by pointerInput in a ModifierChain, so Java callers get the app's
 * chain type.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Modifier.pointerInput(key, handler) for the Java files. */
public final class PointerModifiers {

    private PointerModifiers() {
    }

    public static ModifierChain pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        // When the key changes, Compose cancels the running handler and starts it again.
        return ModifierChain.of(SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler));
    }
}
