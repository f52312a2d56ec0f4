// kotlin's Function0 under the names R8 left on its callers (get, run, create, invoke).
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function. Implementations override one of get, run, create or invoke; the others
 * hand on around the ring invoke -> get -> create -> run -> invoke, so every name reaches the one
 * overridden.
 */
@SuppressWarnings("rawtypes")
public interface BoundsSupplier extends Function0 {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return create();
    }

    default Object create() {
        return run();
    }

    default Object run() {
        return invoke();
    }
}
