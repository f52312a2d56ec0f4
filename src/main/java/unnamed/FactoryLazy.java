// A LazyHolder whose value a factory makes on first use, once, under a lock.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryLazy implements LazyHolder {

    private static final Object UNSET = new Object();

    private Function0<?> factory;
    private volatile Object value = UNSET;

    public FactoryLazy(Function0<?> factory) {
        this.factory = factory;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = factory.invoke();
                factory = null;
            }
            return value;
        }
    }
}
