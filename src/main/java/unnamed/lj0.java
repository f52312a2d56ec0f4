// kotlin.coroutines.jvm.internal.ContinuationImpl under a shrunk name whose invokeSuspend is v.
package unnamed;

import kotlin.coroutines.Continuation;

/** A Continuation2 whose frames name their step v. */
public abstract class lj0 extends Continuation2 {

    public lj0(Continuation<Object> completion) {
        super(completion);
    }

    /** The frame's step: invokeSuspend. */
    public abstract Object v(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return v(result);
    }
}
