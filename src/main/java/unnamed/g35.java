package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: v is invokeSuspend, s and t
 * are the one- and two-argument create (completion first). The app's kj0 is the Continuation.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class g35 extends SuspendLambda {

    public g35(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object v(Object result);

    public Continuation s(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation t(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return v(result);
    }

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) s(completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) t(completion, value);
    }
}
