// kotlin.collections' Map helpers that R8 gathered here.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** toMap() as a read-only view: the map seen through an unmodifiable wrapper. */
    public static <K, V> Map<K, V> toReadOnlyMap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }
}
