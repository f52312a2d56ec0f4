// A suspend lambda's frame (kotlin.coroutines.jvm.internal.SuspendLambda) that Kotlin subclasses can extend.
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A SuspendFrame with the suspend lambda's arity and create. The library starts these lambdas
 * through their invoke (Function1/2/3), which builds a fresh frame with create(completion, value)
 * and runs its first step. Continuation types are raw so that subclasses may name them
 * Continuation&lt;*&gt; or Continuation&lt;Any?&gt;.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendBlock extends SuspendFrame {

    private final int arity;

    public SuspendBlock(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /** A new frame of this lambda bound to completion, for a lambda without a receiver. */
    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** A new frame of this lambda bound to completion, with value as its receiver. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Any?) has not been overridden");
    }

    public int getArity() {
        return arity;
    }

    /**
     * A new frame of this lambda bound to completion, for Kotlin frames: Kotlin reads
     * create(Continuation) as a suspend create(), so their one-argument create takes a kj0.
     */
    public Continuation create(kj0 completion) {
        throw new UnsupportedOperationException("create(kj0) has not been overridden");
    }
}
