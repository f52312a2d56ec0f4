package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8-merged static holder: Intrinsics.areEqual and the require/check failures of Compose and Kotlin. */
public final class Checks {

    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** error(message). */
    public static void raiseState(String message) {
        throw new IllegalStateException(message);
    }

    /** require(...) { message }. */
    public static void raiseArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Compose's requirePrecondition failure. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Compose's requirePrecondition failure (a lazy list's scroll to an index out of bounds). */
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Intrinsics.stringPlus: first's text followed by second's. */
    public static String joinText(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
