package unnamed;

/**
 * Holds loadPage's locals and resume label across suspension points.
 */
public final class LoadPageContinuation extends SuspendingContinuation {
    public ApiCall apiCall;
    public ResponseStatus status;
    public Object result;
    public int label;
    public final PageLoader owner;

    public LoadPageContinuation(PageLoader owner, SuspendingContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders read back from this object.
        return this.owner.loadPage(null, null, null, this);
    }
}
