/*
 * Carries the saved state of a suspended listFolder call on the dialog API and re-enters that call
 * when resumed.
 */
package unnamed;

public final class FolderContinuation extends Continuation2 {
    public String argument;
    public RequestSpec state;
    public Object result;
    public final DialogApi api;
    public int label;

    public FolderContinuation(DialogApi api, Continuation2 continuation2) {
        super(continuation2);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering lets listFolder tell this resume apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.api.listFolder(null, null, this);
    }
}
