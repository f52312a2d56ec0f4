package unnamed;

import java.util.LinkedHashMap;

/** protobuf-lite's MapFieldLite: an ordered map that is mutable until frozen, copied before a merge into a frozen one. */
public class CopyableMap extends LinkedHashMap<Object, Object> {
    public boolean mutable = true;

    /** A mutable copy with the same entries. */
    public CopyableMap copy() {
        CopyableMap copy = new CopyableMap();
        copy.putAll(this);
        return copy;
    }

    /** ensureMutable: fails on a frozen map. */
    public void markMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
