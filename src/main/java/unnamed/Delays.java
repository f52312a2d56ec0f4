// kotlinx.coroutines' delay under a static holder's name.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Delays {

    /** delay(millis) from a state machine: COROUTINE_SUSPENDED, or Unit once the time has passed. */
    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }
}
