// A frame that hands its result on to the continuation it was made for (CoroutineModifierNode's request passes it to a parent responder).
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumeFrame extends Continuation2 {

    public ResumeFrame(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
