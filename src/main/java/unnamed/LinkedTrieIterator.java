// kotlinx.collections.immutable's ordered-map builder iterators: kind 2 (the one callers make) is PersistentOrderedMapBuilderValuesIterator.
package unnamed;

import java.util.Iterator;
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilderValuesIterator;

/**
 * Walks the wrapped builder's values in the map's insertion order, handing every call to a single
 * delegate fixed at construction.
 */
public final class LinkedTrieIterator implements Iterator {
    public final byte kind;
    private final Iterator delegate;

    public LinkedTrieIterator(LinkedTrieBuilder builder, byte kind) {
        this.kind = kind;
        // Any kind but 2 throws before a delegate exists, so every constructed instance iterates
        // values.
        if (kind != 2) {
            throw new IllegalArgumentException("Only the values iterator (kind 2) is made");
        }
        this.delegate = new PersistentOrderedMapBuilderValuesIterator(builder.builder);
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
        // Goes through the delegate, so the entry of the value last returned is removed from the
        // wrapped builder itself.
        delegate.remove();
    }
}
