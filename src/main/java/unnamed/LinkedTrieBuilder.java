/*
 * Exposes the size, clear and containsValue operations of a kotlinx.collections.immutable
 * ordered-map builder, each forwarding straight to it; the builder stays public so
 * LinkedTrieIterator can walk the same instance's values.
 */
package unnamed;

import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilder;

/** kotlinx.collections.immutable's PersistentOrderedMapBuilder (final), wrapped: size, clear, containsValue. */
public final class LinkedTrieBuilder {
    public final PersistentOrderedMapBuilder builder;

    public LinkedTrieBuilder(PersistentOrderedMapBuilder builder) {
        this.builder = builder;
    }

    public int getSize() {
        return builder.getSize();
    }

    public void clear() {
        builder.clear();
    }

    public boolean containsValue(Object value) {
        return builder.containsValue(value);
    }
}
