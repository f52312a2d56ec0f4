/*
 * Copies the key and value of the iterator's current entry when built, so reads return that copy;
 * setValue also writes the new value through to the iterator's container map.
 */
package unnamed;

import java.util.Map;

/** The entry an entries iterator returned last, read from and written to its map. */
public final class EntryView implements Map.Entry {
    private final Object key;
    private Object value;
    private final MapIteratorBase iterator;

    public EntryView(MapIteratorBase iterator) {
        Map.Entry entry = (Map.Entry) iterator.nextEntry;
        this.iterator = iterator;
        this.key = entry.getKey();
        this.value = entry.getValue();
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        // Puts into the container first, so if put throws, the cached value stays the old one.
        iterator.container.put(key, newValue);
        value = newValue;
        return old;
    }
}
