package unnamed;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** A kotlin.Lazy under the app's name: hands on to the stdlib's lazy of the given mode (synchronized by default). */
public class LazyValue implements LazyRef, LazyHolder, Serializable {

    private final Lazy<Object> lazy;

    /** lazy(initializer): computed once, under a lock. */
    public LazyValue(Function0 initializer) {
        this(LazyKt.lazy(initializer));
    }

    /** lazy(mode, initializer). */
    public LazyValue(LazyThreadSafetyMode mode, Function0 initializer) {
        this(LazyKt.lazy(mode, initializer));
    }

    @SuppressWarnings("unchecked")
    private LazyValue(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
