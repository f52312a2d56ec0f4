/*
 * Continuation for ComposeMachine.execute. It has fields for scope, pending operation, step,
 * state, a counter and a pending value; on resume it records the outcome and re-enters execute.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public final ComposeMachine owner;
    public CoroutineScopeHolder scopeHolder;
    public PendingOp pendingHolder;
    public StepState stepHolder;
    public ComposeState stateHolder;
    public Object result;
    public int counter;
    public int state;
    public Object pendingValue;

    public SuspendContinuation2(ComposeMachine owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // sign bit marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        // All five leading arguments are null here, so anything execute needs after resuming can
        // come only from this object.
        return owner.execute(null, null, null, null, null, this);
    }
}
