/*
 * Continuation for RequestCalls.perform: on resume it records the outcome, flags state and calls
 * perform again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int state;
    public Function1 executor;

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // sign bit marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The first argument is null on this path, so only this object carries data into the call.
        return RequestCalls.perform(null, this);
    }
}
