// Static holder of runtime's Updater (the node setters of ReusableComposeNode) and material3's string lookup.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;

/**
 * Updater is a value class, so its members' JVM names are mangled (set-impl), which Java
 * cannot spell; it is reached once by reflection.
 */
public final class Updaters {

    private static final Method SET;

    static {
        try {
            SET = Updater.class.getMethod("set-impl", Composer.class, Object.class, Function2.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private Updaters() {
    }

    /** Updater.set: runs setter on the node when inserting or when value changed. */
    public static void set(Function2 setter, Composer composer, Object value) {
        call(SET, composer, value, setter);
    }

    /**
     * The step the callers' newer layouts take after setting the compound key hash. Compose 1.8.2's layouts
     * set the hash with Updater.set alone (the call before this one), so nothing is left to do here.
     */
    public static void commitHash(Composer composer) {
    }

    /** material3's getString: a resource string read in composition. */
    public static String stringOf(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }

    private static void call(Method method, Object... args) {
        try {
            method.invoke(null, args);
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
