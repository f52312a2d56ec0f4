// ktor's CaseInsensitiveMap iterators: kind 2 (the one callers make) walks its values, removals reaching the map.
package unnamed;

import io.ktor.util.CaseInsensitiveMap;
import java.util.Iterator;

public final class CaseInsensitiveMapIterator implements Iterator {
    public final byte kind;
    private final Iterator delegate;

    public CaseInsensitiveMapIterator(CaseInsensitiveMap map, byte kind) {
        this.kind = kind;
        // Any kind other than 2 throws before delegate is set, so every instance that gets built
        // holds kind 2 and walks values.
        if (kind != 2) {
            throw new IllegalArgumentException("Only the values iterator (kind 2) is made");
        }
        this.delegate = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        // Each call advances the map's entry iterator by one and returns only that entry's value.
        // Remove drops the entry that was last returned.
        return ((java.util.Map.Entry) delegate.next()).getValue();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
