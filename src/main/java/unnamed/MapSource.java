package unnamed;

import java.util.LinkedHashMap;

/** lifecycle's CreationExtras: entries kept in insertion order. */
public abstract class MapSource {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
}
