// A suspended caller waiting for one value (a kotlinx CancellableContinuation, held for Java): resume hands the value on.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCell {
    public final Continuation continuation;

    public SuspendCell(Continuation continuation) {
        this.continuation = continuation;
    }

    @SuppressWarnings("unchecked")
    public void resume(Object value) {
        continuation.resumeWith(value);
    }
}
