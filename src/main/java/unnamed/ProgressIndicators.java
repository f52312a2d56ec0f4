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
    /** The app's small spinner: an indeterminate circular indicator. */
    public static final Spinner spinner = new Spinner();

    /** draw(modifier, size, strokeWidth, unused, color, composer, changed): 0 size, stroke or color take the default. */
    public static final class Spinner {
        public void draw(Modifier modifier, float size, float strokeWidth, Object unused, long color, Composer composer, int changed) {
            Modifier sized = modifier != null ? modifier : Modifier.Companion;
            if (size > 0f) {
                sized = SizeModifiers.size(sized, size);
            }
            int defaults = (color == 0L ? 1 << 1 : 0) | (strokeWidth == 0f ? 1 << 2 : 0) | (1 << 4);
            circular(sized, color, strokeWidth, 0, 0f, composer, 0, defaults);
        }
    }
}
