// A merged coroutine body that is its own suspend lambda (SuspendBlock) with create over kj0 continuations.
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Subclasses override create(kj0, value) (or create(kj0) without a receiver); the library's
 * create(Continuation, ...) hands the completion on as a kj0.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CoroutineImpl extends SuspendBlock {

    public CoroutineImpl(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh frame of this body bound to completion, for a body without a receiver. */
    public kj0 create(kj0 completion) {
        throw new UnsupportedOperationException("create(kj0) has not been overridden");
    }

    /** A fresh frame of this body bound to completion, with value as its receiver. */
    public kj0 create(kj0 completion, Object value) {
        throw new UnsupportedOperationException("create(kj0, Any?) has not been overridden");
    }

    @Override
    public Continuation create(Continuation completion) {
        return create(kj0.of(completion));
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return create(kj0.of(completion), value);
    }
}
