package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.ArraysKt: toHex is joinToString$default on bytes with a transform (mask 30: only separator and transform given); setOf. */
public final class ArrayUtils {

    public static String toHex(byte[] bytes, CharSequence separator, Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    /** setOf(vararg elements). */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** source.copyInto(destination, destinationOffset, startIndex, endIndex). */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** setOf(vararg elements) over strings. */
    public static java.util.Set toSet(String[] elements) {
        return kotlin.collections.SetsKt.setOf((Object[]) elements);
    }
}
