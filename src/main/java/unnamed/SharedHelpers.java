package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;

/** R8-merged static holder; delayOf is kotlinx.coroutines' CoroutineContext.delay (the context's Delay or the default one). */
public final class SharedHelpers {

    public static Delay delayOf(CoroutineContext context) {
        return DelayKt.getDelay(context);
    }
}
