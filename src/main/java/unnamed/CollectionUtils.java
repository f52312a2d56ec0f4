package unnamed;

import com.mikepenz.markdown.compose.components.MarkdownComponents;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged static holder of kotlin.collections functions (CollectionsKt); each hands on to the stdlib. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** listOf(element). */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static boolean containsElement(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** listOf(element) + list. */
    public static List prepend(Object element, Iterable list) {
        return CollectionsKt.plus(CollectionsKt.listOf(element), list);
    }

    public static List take(Iterable iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * joinToString$default without limit and truncated: the mask's bits 1, 2 and 5 (2, 4, 32) say the
     * prefix, postfix and transform are left to their defaults.
     */
    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    /**
     * The markdown renderer's markdownComponents with the defaults that mask names (one bit a component). The components
     * whose bits are clear were arguments that the decompiled calls don't keep, so every component is the library's.
     */
    public static MarkdownComponents maskOf(int mask) {
        return MarkdownDefaults.components();
    }
}
