// R8-merged static holder: L materializes a node's modifier, p chains two modifiers, o closes a resource after a
// block, E intercepts a continuation.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.io.Closeable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;

public final class f10 {

    private f10() {
    }

    /** ComposedModifierKt.materializeModifier. */
    public static ModifierChain L(Composer composer, Modifier modifier) {
        return ModifierChain.of(ModifierMaterializer.materialize(composer, modifier));
    }

    /** Modifier.then. */
    public static ModifierChain p(Modifier modifier, Modifier other) {
        return ModifierChain.of(modifier.then(other));
    }

    /** kotlin.io.closeFinally: closes, adding a close failure to the block's failure. */
    public static void o(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.coroutines.intrinsics.intercepted. */
    public static <T> Continuation<T> E(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
