/*
 * Merges the entries of one map into another and returns the result; an empty source returns the
 * target untouched.
 */
package unnamed;

public final class MapMerger {
    public static final CopyableMap merge(Object thisMap, Object other) {
        CopyableMap target = (CopyableMap) thisMap;
        CopyableMap source = (CopyableMap) other;

        if (source.isEmpty()) {
            return target;
        }

        CopyableMap result;
        // A mutable target is changed in place, so holders of it see the new entries; otherwise
        // the entries go into the object copy() returns.
        if (target.mutable) {
            result = target;
        } else {
            result = target.copy();
        }

        result.markMutable();
        if (!source.isEmpty()) {
            result.putAll(source);
        }
        return result;
    }
}
