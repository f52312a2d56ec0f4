/*
 * Static wrappers that pass each call to kotlin.collections functions, so Java callers reach them
 * under plain static names. joinToString instead goes through CollectionUtils.join and keeps its
 * mask argument.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged static holder of kotlin.collections functions (CollectionsKt), beside CollectionUtils. */
public final class JoinHelper {

    /**
     * The private constructor keeps the class from being instantiated; it has only static methods.
     */
    private JoinHelper() {
    }

    /** joinToString$default, as CollectionUtils.join. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.join(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object first(List list) {
        // first throws NoSuchElementException on an empty list, while firstOrNull and lastOrNull
        // return null for one.
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** drop(iterable, count), with the count first as R8 outlined it. */
    public static List drop(int count, Iterable iterable) {
        // Drops the first count elements. A count past the size gives an empty list, and a
        // negative count throws IllegalArgumentException.
        return CollectionsKt.drop(iterable, count);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
