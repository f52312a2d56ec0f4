/*
 * Continuation frame that, on resumption, stores the result, flags its label and re-enters the
 * owner's invokeSuspend with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends Continuation2 {
    public final SuspendContinuation1 owner;
    public int label;
    public Object result;

    public SuspendContinuation4(SuspendContinuation1 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Sets the top bit of label before re-entry and leaves the lower bits unchanged.
        this.label |= 0x80000000;
        return this.owner.invokeSuspend(null, this);
    }
}
