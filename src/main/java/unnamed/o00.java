package unnamed;

import kotlin.coroutines.CoroutineContext;

/** R8-merged static holder: the cached edge-to-edge implementation, and CoroutineContext.plus. */
public final class o00 {

    /** The edge-to-edge implementation for the running API level, created once. */
    public static n81 a;

    public static CoroutineContext k0(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
