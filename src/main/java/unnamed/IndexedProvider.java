/*
 * Pairs an int index with a BoundsSupplier, both fixed at construction.
 */
package unnamed;

public final class IndexedProvider {
    public final int index;
    public final BoundsSupplier provider;

    public IndexedProvider(int index, BoundsSupplier provider) {
        this.index = index;
        this.provider = provider;
    }
}
