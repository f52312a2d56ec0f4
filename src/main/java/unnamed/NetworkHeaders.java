/*
 * Wraps a map from header names to value lists, with equality and hash taken from the map. EMPTY
 * holds a read-only empty map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {
    public static final NetworkHeaders EMPTY;
    public final Map data;

    static {
        LinkedHashMap map = new LinkedHashMap<>();
        EMPTY = new NetworkHeaders(MapUtils.toReadOnlyMap(map));
    }

    public NetworkHeaders(Map data) {
        this.data = data;
    }

    public final String contentType() {
        // The name is lowercased before lookup, so contentType finds an entry only if its key is
        // stored in lower case.
        String lowerCase = "Content-Type".toLowerCase(Locale.ROOT);
        List list = (List) this.data.get(lowerCase);
        if (list != null) {
            // Takes the first value of the header's list; an absent header gives null.
            return (String) ListUtils.firstOrNull(list);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof NetworkHeaders) && this.data.equals(((NetworkHeaders) obj).data)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkHeaders(data=" + this.data + ")";
    }
}
