/*
 * Keeps one suspended compose call's locals in public fields across suspension. On resume,
 * invokeSuspend stores the result, flags labelBits and re-enters compose with null arguments and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
/**
 * Continuation for {@link ComposeMachine#compose}.
 */
public final class ContinuationState extends ContinuationImpl {

    public final ComposeMachine owner;

    public Object result;
    public int labelBits;

    public int savedIndex;
    public Object savedValue;

    public CoroutineScopeHolder qualifier;
    public Dispatcher dispatcher;
    public Callback callback;
    public Flow flow;
    public ComposeState scope;

    public ContinuationState(ComposeMachine owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only bit 31, leaving the lower label bits intact.
        this.labelBits |= 0x80000000;
        return owner.compose(null, null, null, null, null, null, this);
    }
}
