package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8-merged static holder: Intrinsics.areEqual. */
public final class Common {

    private Common() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
