/*
 * Adds nothing and passes the builder and node-iterator path straight to HashTrieValuesIterator.
 */
package unnamed;

/** Another name of HashTrieValuesIterator. */
public final class OrderedTrieValuesIterator extends HashTrieValuesIterator {

    public OrderedTrieValuesIterator(HashTrieBuilder builder, TrieNodeIterator[] path) {
        super(builder, path);
    }
}
