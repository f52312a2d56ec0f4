package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * androidx.lifecycle.LifecycleRegistry of an owner. The library keeps its constructor that takes
 * enforceMainThread private, so the registry always checks that it is called on the main thread.
 */
public class LifecycleRegistry extends androidx.lifecycle.LifecycleRegistry {

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        super(owner);
    }
}
