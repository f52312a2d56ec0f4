package unnamed;

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderBaseIterator;

/** The values iterator of a hash map builder: PersistentHashMapBuilderBaseIterator over a path of trie iterators. */
public class HashTrieValuesIterator extends PersistentHashMapBuilderBaseIterator {

    public HashTrieValuesIterator(HashTrieBuilder builder, TrieNodeIterator[] path) {
        super(builder.builder, path);
    }
}
