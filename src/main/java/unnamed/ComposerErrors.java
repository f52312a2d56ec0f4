// ComposerKt.composeRuntimeError: the runtime's internal error.
package unnamed;

import androidx.compose.runtime.ComposerKt;

public final class ComposerErrors {

    private ComposerErrors() {
    }

    /**
     * The Kotlin function returns Nothing, which Java sees as Void, so this call always throws and
     * never returns a value.
     */
    public static Void runtimeError(String message) {
        return ComposerKt.composeRuntimeError(message);
    }
}
