// Static holder of material3's indeterminate CircularProgressIndicator in the compiled form the callers use.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The callers were compiled against a CircularProgressIndicator of six parameters (modifier, color,
 * strokeWidth, trackColor, strokeCap, gapSize) and pass five (trackColor dropped); material3 1.3.2's has no
 * gapSize, so that one is left out and trackColor stays at its default. Its JVM name is mangled, which Java
 * cannot spell, so it is reached once by reflection.
 */
public final class ProgressIndicators {

    private static final Method CIRCULAR;

    static {
        try {
            CIRCULAR = androidx.compose.material3.ProgressIndicatorKt.class.getMethod("CircularProgressIndicator-LxG7B9w",
                    Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private ProgressIndicators() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, strokeCap). */
    public static void circular(Modifier modifier, long color, float strokeWidth, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        // Bits 0..4 are modifier, color, strokeWidth, trackColor, strokeCap in both orders.
        int mask = (defaults & 0x17) | (1 << 3);
        try {
            CIRCULAR.invoke(null, modifier, color, strokeWidth, 0L, strokeCap, composer, changed & 0x1ff, mask);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
