// An enum's descriptor as LazyArrayBuilder (kind 0) reads it: the names of its entries, in order.
package unnamed;

public final class NameHolder {

    /** The entries' serial names. */
    public final String[] names;

    public NameHolder(String[] names) {
        this.names = names;
    }
}
