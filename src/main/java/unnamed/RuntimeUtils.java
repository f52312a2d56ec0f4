/*
 * Static holder that gives Java callers two helpers: a remembered composable lambda keyed by an
 * int (through LazyUtils) and a LazyValue built from a thread-safety mode and its initializer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** R8-merged static holder: rememberComposableLambda and lazy(mode, initializer). */
public final class RuntimeUtils {

    private RuntimeUtils() {
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return LazyUtils.rememberComposableLambda(key, block, composer);
    }

    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(mode, initializer);
    }
}
