package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext.plus under another name; hands on to o00.k0. */
public final class ContextCombiner {

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return o00.k0(first, second);
    }
}
