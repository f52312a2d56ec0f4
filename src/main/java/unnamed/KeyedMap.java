// A map written with set and read with get (Compose's MutableScatterMap as MultiActionTask case 15 uses it).
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedMap extends LinkedHashMap<Object, Object> {
    public final void set(Object key, Object value) {
        put(key, value);
    }
}
