// Calling a suspend lambda without a receiver from a state machine, under a static holder's name.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SuspendCalls {

    /** block(): COROUTINE_SUSPENDED or its result; the result of a suspended call goes to continuation. */
    public static Object run(Function1 block, Continuation continuation) {
        return block.invoke(continuation);
    }
}
