// One trie level of a hash-map builder walk (kotlinx.collections.immutable's TrieNodeBaseIterator); kind 2, the one callers make, yields values as TrieNodeValuesIterator does.
package unnamed;

import java.util.NoSuchElementException;

public class HashTrieNodeIterator extends TrieNodeIterator {
    public final byte kind;

    public HashTrieNodeIterator(byte kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Only the values iterator (kind 2) is made");
        }
        this.kind = kind;
    }

    @Override
    public Object next() {
        if (!hasNextKey()) {
            throw new NoSuchElementException();
        }
        setIndex(getIndex() + 2);
        return getBuffer()[getIndex() - 1];
    }
}
