/*
 * Bound function reference whose variant byte chooses the call made on the receiver. Variant 0
 * pushes the argument into a ring buffer. Variant 1 runs a suspend step with the argument as its
 * continuation. Any other variant passes an index value to an item selector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TaggedCallback extends BoundFunctionReference implements UnaryFunction {
    public final byte variant;

    public TaggedCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        Object unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (this.variant) {
            case 0 -> {
                BufferEntry entry = (BufferEntry) argument;
                ((ObjectRingBuffer) target).push(entry);
            }
            case 1 -> {
                Continuation continuation = (Continuation) argument;
                Object outcome = ((SuspendStep) target).execute(continuation);
                // The suspension marker is passed back unchanged so that the caller suspends too.
                // Any other outcome is discarded and Unit is returned.
                if (outcome == CoroutineSingletons2.COROUTINE_SUSPENDED) {
                    return outcome;
                }
            }
            default -> {
                int index = ((IndexValue) argument).value;
                ((ItemSelector) target).selectIndex(index);
            }
        }
        return unit;
    }
}
