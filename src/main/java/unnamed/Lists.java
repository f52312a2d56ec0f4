package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** R8-merged static holder of kotlin.collections' list builders; each hands on to the real one. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Lists {

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List mutableOf(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List plus(Collection list, Object element) {
        return CollectionsKt.plus(list, element);
    }
}
