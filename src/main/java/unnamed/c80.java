// R8-merged static holder of kotlin.collections: w0 is collectionSizeOrDefault (a collection's size, else the default).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class c80 {

    private c80() {
    }

    /** collectionSizeOrDefault. */
    public static int w0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
