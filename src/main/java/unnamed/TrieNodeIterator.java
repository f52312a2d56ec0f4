package unnamed;

import kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;

/** kotlinx.collections.immutable's TrieNodeBaseIterator: one level of a hash trie walk. */
public abstract class TrieNodeIterator extends TrieNodeBaseIterator {
}
