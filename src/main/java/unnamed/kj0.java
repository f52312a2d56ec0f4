// kotlin.coroutines.Continuation under a shrunk name.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation of any value. */
public interface kj0 extends Continuation<Object> {

    /**
     * The continuation itself where it is a kj0; otherwise a kj0 that hands on to it (a completion
     * that kotlinx.coroutines made).
     */
    static kj0 of(Continuation<Object> continuation) {
        if (continuation == null || continuation instanceof kj0) {
            return (kj0) continuation;
        }
        return new kj0() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
