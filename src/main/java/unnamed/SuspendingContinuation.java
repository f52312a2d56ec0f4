/*
 * Resumption frame for eg1.a. invokeSuspend stores the result, sets label's sign bit and re-enters
 * eg1.a with this frame. The frame's label and its Z$0 and L$0 fields then select where execution
 * continues.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public boolean Z$0;
    public ag1 L$0;
    public Object result;
    public int label;
    public final eg1 this$0;

    public SuspendingContinuation(eg1 owner, Continuation2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
