/*
 * Each method delegates straight to the wrapped builder and keeps no state of its own; the public
 * builder field lets HashTrieValuesIterator reach the builder directly.
 */
package unnamed;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;

/** kotlinx.collections.immutable's PersistentHashMapBuilder (final), wrapped: size, clear, containsValue. */
public class HashTrieBuilder {
    public final PersistentHashMapBuilder builder;

    public HashTrieBuilder(PersistentHashMapBuilder builder) {
        this.builder = builder;
    }

    public final int getSize() {
        return builder.getSize();
    }

    public final void clear() {
        builder.clear();
    }

    public final boolean containsValue(Object value) {
        return builder.containsValue(value);
    }
}
