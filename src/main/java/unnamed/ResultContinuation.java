package unnamed;

public final class ResultContinuation extends Continuation2 {
    public Object source;
    public Object collector;
    public Object result;
    public int label;
    public final DialogApi owner;

    public ResultContinuation(DialogApi dialogApi, Continuation2 continuation) {
        super(continuation);
        this.owner = dialogApi;
    }

    // Stores the resumed value, flags the state as resumed and re-enters the owning call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is OR'd in, so the lower bits survive. For example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry. State travels in this object's fields.
        return this.owner.recreateComputer(null, this);
    }
}
