// kotlin.coroutines.jvm.internal.SuspendLambda: the frame of a suspend lambda, with create in the callers' argument order.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The real SuspendLambda (internal to Kotlin, public in the bytecode), so lambdas that extend this
 * one start and resume through the real coroutines. Subclasses name create's arguments
 * (completion, value); the library's create(value, completion) hands on to that form. The
 * continuation types are raw so that subclasses may name them Continuation&lt;*&gt; or
 * Continuation&lt;Any?&gt;.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendBlock extends SuspendLambda {

    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** The lambda's body from its saved label; Kotlin subclasses see its result as Any?. */
    @Override
    public abstract Object invokeSuspend(Object result);

    /** A new frame of this lambda bound to completion, for a lambda without a receiver. */
    @Override
    public Continuation create(Continuation completion) {
        return super.create(completion);
    }

    /** A new frame of this lambda bound to completion, with value as its receiver. */
    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
