/*
 * Continuation for owner.submitRating that also carries an HTTP call and a status. invokeSuspend
 * records the result, then re-enters submitRating with nulls for the other arguments and itself as
 * the continuation.
 */
package unnamed;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpStatusCode;

public final class SubmitRatingContinuation extends Continuation2 {
    public HttpClientCall apiCall;
    public HttpStatusCode status;
    public Object result;
    public int label;
    public final RatingService owner;

    public SubmitRatingContinuation(RatingService owner, kj0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitRating(null, null, null, null, this);
    }
}
