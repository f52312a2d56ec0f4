// foundation's WindowInsetsHolder.viewMap (each view's window insets holder), which inlined insets reads load.
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import java.lang.reflect.Field;
import java.util.WeakHashMap;

/** The map is private to the library, so it is read once by reflection. */
public final class ComposeCache {

    /** WindowInsetsHolder.viewMap. */
    public static final WeakHashMap cache = viewMap();

    /** WindowInsetsHolder.viewMap, under its other spelling. */
    public static final WeakHashMap holders = cache;

    private ComposeCache() {
    }

    private static WeakHashMap viewMap() {
        try {
            Field field = WindowInsetsHolder.class.getDeclaredField("viewMap");
            field.setAccessible(true);
            return (WeakHashMap) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
