/*
 * Continuation for owner.loadInstructionPage that also carries an HTTP call and a status.
 * invokeSuspend records the result, then re-enters loadInstructionPage with nulls for the other
 * arguments and itself as the continuation.
 */
package unnamed;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpStatusCode;

public final class LoadPageContinuation extends Continuation2 {
    public HttpClientCall apiCall;
    public HttpStatusCode status;
    public Object result;
    public int label;
    public final PageRepository owner;

    public LoadPageContinuation(PageRepository owner, kj0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInstructionPage(null, null, null, this);
    }
}
