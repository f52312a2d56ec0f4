// A coroutine dispatcher that hands every call on to the one its factory makes on first use.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public class Dispatcher extends CoroutineDispatcher {
    private final Function0<? extends CoroutineDispatcher> factory;
    /**
     * Volatile lets a thread that reads a non-null target outside the lock see a fully built
     * dispatcher.
     */
    private volatile CoroutineDispatcher target;

    public Dispatcher(Function0<? extends CoroutineDispatcher> factory) {
        this.factory = factory;
    }

    /**
     * Double-checked locking: after the factory returns a dispatcher, it never runs again, and
     * later calls skip the lock. If the factory throws, target stays null and the next call
     * retries.
     */
    private CoroutineDispatcher target() {
        CoroutineDispatcher current = target;
        if (current == null) {
            synchronized (this) {
                current = target;
                if (current == null) {
                    current = factory.invoke();
                    target = current;
                }
            }
        }
        return current;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Both overrides resolve the target first, so whichever is called first creates it.
        return target().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target().dispatch(context, block);
    }
}
