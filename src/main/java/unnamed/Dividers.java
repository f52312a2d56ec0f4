// Static holder of material3's HorizontalDivider in the compiled form the callers use.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The shrinker reordered the arguments to (thickness, changed, defaults, color, composer, modifier); the
 * flags are in material3's order (modifier, thickness, color). HorizontalDivider's JVM name is mangled
 * (Dp and Color parameters), which Java cannot spell, so it is reached once by reflection.
 */
public final class Dividers {

    private static final Method HORIZONTAL;

    static {
        try {
            HORIZONTAL = androidx.compose.material3.DividerKt.class.getMethod("HorizontalDivider-9IZ8Weo",
                    Modifier.class, float.class, long.class, Composer.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private Dividers() {
    }

    /** HorizontalDivider(modifier, thickness, color). */
    public static void divider(float thickness, int changed, int defaults, long color, Composer composer, Modifier modifier) {
        try {
            HORIZONTAL.invoke(null, modifier, thickness, color, composer, changed, defaults);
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

    /** HorizontalDivider(modifier, thickness, color). */
    public static void horizontal(float thickness, int changed, int defaults, long color, Composer composer, Modifier modifier) {
        divider(thickness, changed, defaults, color, composer, modifier);
    }
}
