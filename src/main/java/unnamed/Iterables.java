/*
 * Gives Java callers a size hint for any Iterable through Kotlin's standard library helper.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' collectionSizeOrDefault under a holder name. */
public final class Iterables {

    private Iterables() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // A Collection gives its own size; any other Iterable gives defaultSize, so a 3-item list
        // gives 3.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
