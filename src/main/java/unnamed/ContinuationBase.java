// kotlin.coroutines.jvm.internal.ContinuationImpl under another name: a suspend function's frame (a Continuation2).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends Continuation2 {

    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
