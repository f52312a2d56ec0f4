package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-merged static holder of the q62 kind: Intrinsics.areEqual under several names, and the keys of the
 * standard text actions (cut, copy, paste, select all, autofill) that the floating text toolbar maps to
 * the platform's menu ids.
 */
public final class Equality extends q62 {

    public static final Object CUT = new Object();
    public static final Object COPY = new Object();
    public static final Object PASTE = new Object();
    public static final Object SELECT_ALL = new Object();
    public static final Object AUTOFILL = new Object();

    private Equality() {
    }

    /** Intrinsics.areEqual. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.areEqual. */
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.areEqual, applied to two classes. */
    public static boolean isAssignable(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
