package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt, as R8 split it: each member hands on to the stdlib function named beside it. */
public final class b80 {

    private b80() {
    }

    /** joinToString$default, as CollectionUtils.join. */
    public static String M0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.join(iterable, separator, prefix, postfix, transform, mask);
    }

    /** take(list, count). */
    public static List b1(Iterable iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    /** drop(list, count), with the count first as R8 outlined it. */
    public static List E0(int count, Iterable iterable) {
        return CollectionsKt.drop(iterable, count);
    }

    /** first - second. */
    public static List Q0(Iterable first, Iterable second) {
        return CollectionsKt.minus(first, second);
    }

    public static Set j1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List e1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List a1(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object N0(List list) {
        return CollectionsKt.last(list);
    }

    public static Object O0(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
