package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Compose's StateMapMutableIterator: walks the entries of a map one ahead. currentEntry is the entry the
 * next call returns, nextEntry the one returned last (removable and settable).
 */
public abstract class MapIteratorBase {
    public final MapContainer container;
    public final Iterator iterator;
    public Object currentEntry;
    public Object nextEntry;

    public MapIteratorBase(MapContainer container, Iterator iterator) {
        this.container = container;
        this.iterator = iterator;
        advance();
    }

    public final void advance() {
        this.nextEntry = this.currentEntry;
        this.currentEntry = this.iterator.hasNext() ? this.iterator.next() : null;
    }

    public final boolean hasNext() {
        return this.currentEntry != null;
    }

    /** Removes the entry returned last from the map. */
    public final void remove() {
        Map.Entry last = (Map.Entry) this.nextEntry;
        if (last == null) {
            throw new IllegalStateException();
        }
        this.container.remove(last.getKey());
        this.nextEntry = null;
    }
}
