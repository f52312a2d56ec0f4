// kotlin's MapBuilder iterators: kind 2 (the one callers make) is its values iterator.
package unnamed;

import java.util.Iterator;

public final class HashMapBuilderIterator implements Iterator {
    public final byte kind;
    private final Iterator delegate;

    /**
     * Any kind but 2 throws before the map is read, so every instance that exists iterates the
     * builder's values.
     */
    public HashMapBuilderIterator(HashMapBuilder map, byte kind) {
        this.kind = kind;
        if (kind != 2) {
            throw new IllegalArgumentException("Only the values iterator (kind 2) is made");
        }
        this.delegate = map.builder.valuesIterator$kotlin_stdlib();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        // Removes, from the wrapped builder, the entry whose value next last returned.
        delegate.remove();
    }
}
