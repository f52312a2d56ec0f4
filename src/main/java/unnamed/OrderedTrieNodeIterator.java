// One trie level of an ordered-map builder's hash walk: the values step of HashTrieNodeIterator.
package unnamed;

public final class OrderedTrieNodeIterator extends HashTrieNodeIterator {
    public OrderedTrieNodeIterator(byte kind) {
        super(kind);
    }
}
