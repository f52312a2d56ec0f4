/*
 * A continuation that stores each resumed value in result and re-enters its owner's execute with
 * itself, so the owner reads its saved fields from this object.
 */
package unnamed;

public final class SuspendedCall extends ContinuationBase {
    public CallEntry entry;
    public Object holder;
    public Object state;
    public Object result;
    public int resumeFlags;
    public final CallOwner owner;

    public SuspendedCall(CallOwner callOwner, kj0 completion) {
        super(completion);
        this.owner = callOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the call.
        this.resumeFlags |= 0x80000000;
        return this.owner.execute(this);
    }
}
