// The continuation of OAuthRequest.requestAccessToken: its label, the saved request and pending failure, and the
// result it resumes with; resuming re-enters requestAccessToken with the request that started it.
package unnamed;

import kotlin.coroutines.Continuation;

public final class RequestContinuation extends Continuation2 {
    public Object result;
    public int label;
    public OAuthRequest request;
    public Throwable pending;
    private final OAuthRequest owner;

    @SuppressWarnings("unchecked")
    public RequestContinuation(OAuthRequest owner, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return OAuthRequest.requestAccessToken(this.owner, "", this);
    }
}
