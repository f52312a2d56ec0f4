/*
 * Holds an insertion-ordered map that is either empty or a copy of a MapSource's entries, taken
 * once at construction.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMapHolder {
    public final LinkedHashMap entries;

    public LinkedMapHolder(MapSource mapSource) {
        Map map = mapSource.entries;
        this.entries = new LinkedHashMap(map);
    }

    public LinkedMapHolder() {
        this.entries = new LinkedHashMap();
    }
}
