// kotlin.collections' collectionSizeOrDefault under a static holder's name.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionHelper {

    /** The collection's size, or defaultSize for an Iterable that is not a Collection. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
