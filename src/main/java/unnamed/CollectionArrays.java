package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

/** kotlin.jvm.internal.CollectionToArray's toArray, as a collection's toArray hands on to it. */
public final class CollectionArrays {

    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArray(Collection collection, Object[] destination) {
        return CollectionToArray.toArray(collection, destination);
    }
}
