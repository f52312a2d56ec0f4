/*
 * Adds no members and passes the persistent hash map builder straight to HashTrieBuilder's
 * constructor.
 */
package unnamed;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;

/** Another name of HashTrieBuilder. */
public final class OrderedTrieBuilder extends HashTrieBuilder {

    public OrderedTrieBuilder(PersistentHashMapBuilder builder) {
        super(builder);
    }
}
