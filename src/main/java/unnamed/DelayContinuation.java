/*
 * Continuation for owner.delay that keeps the resumed result and a label. invokeSuspend stores the
 * result and re-enters delay, passing 0L, null and itself as the continuation.
 */
package unnamed;

public final class DelayContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final DelaySource owner;

    public DelayContinuation(DelaySource owner, ResumableContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.delay(0L, null, this);
    }
}
