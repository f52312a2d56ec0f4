// The owner of a SuspendContinuation4 frame: its suspend body, run again with the frame on resuming.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation1 {

    Object invokeSuspend(Object argument, Continuation continuation);
}
