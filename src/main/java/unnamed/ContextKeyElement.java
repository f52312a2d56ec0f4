/*
 * Wraps a coroutine context as a single context element whose key is the shared KEY object. fold
 * applies the operation once to this element, while minusKey, plus and get pass the usual context
 * operations to ContextOps.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextKeyElement implements ContextElement {
    /**
     * Every instance reports this same key, so a context can hold at most one such element.
     */
    public static final ConsentLock KEY = new ConsentLock((byte) 20);
    public final CoroutineContext context;

    public ContextKeyElement(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextOps.plus(this, context);
    }

    @Override
    public final ContextElement get(Key key) {
        return ContextOps.get(this, key);
    }
}
