// kotlin.coroutines.jvm.internal.ContinuationImpl: the frame of a suspend function's state machine.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The real ContinuationImpl (internal to Kotlin, public in the bytecode), so frames that extend
 * this one resume through the real coroutines: resumeWith runs invokeSuspend and hands the result
 * on to the completion.
 */
public abstract class Continuation2 extends ContinuationImpl implements kj0 {

    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }

    /** The frame's step from its saved label; Kotlin subclasses see its result as Any?. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
