package unnamed;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** kotlinx.coroutines' flow markers: NULL stands for a null value in a holder, DONE for a finished one. */
public final class Sentinels {

    public static final Object NULL_MARKER = NullSurrogateKt.NULL;
    public static final Object DONE_MARKER = NullSurrogateKt.DONE;
}
