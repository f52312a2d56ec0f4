/*
 * Starts a MapHolder holding every entry of another holder, added in that holder's iteration
 * order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedLinkedMap extends MapHolder {
    public CopiedLinkedMap(MapHolder other) {
        other.getClass();
        LinkedHashMap<Object, Object> linkedHashMap = other.entries;
        this.entries.putAll(linkedHashMap);
    }
}
