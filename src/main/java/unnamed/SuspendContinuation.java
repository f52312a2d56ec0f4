/*
 * Resumes a suspended ComposeMachine.execute call: invokeSuspend records the resumed value in
 * result, marks label, and re-enters execute with null arguments and this object as its
 * continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public ComposeState scope;
    public Object savedValue;
    public CoroutineScopeHolder holder;
    public e54 first;
    public e54 second;
    public e54 third;
    public e54 fourth;
    public Object result;
    public int label;

    public final ComposeMachine owner;

    public SuspendContinuation(ComposeMachine owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed before re-entering the call.
        this.label |= Integer.MIN_VALUE;
        // Whatever execute returns is passed straight back to the caller.
        return this.owner.execute(null, null, null, null, this);
    }
}
