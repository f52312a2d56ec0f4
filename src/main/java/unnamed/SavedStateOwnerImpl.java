/*
 * Wraps a SavedStateOwnerDelegate and forwards provider registration, the restore check, the state
 * map and restored-state lookups to it. It also owns a SavedStateRegistryController and a
 * LifecycleRegistry, both built on first need. Construction looks for a Bundle stored under the
 * androidx.savedstate.SavedStateRegistry key. If one is found, the controller is built at once and
 * the bundle is handed to its v method; otherwise the controller is built on the first
 * getSavedStateRegistry call with v(null).
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwnerImpl implements SavedStateRegistryHost, LifecycleOwnerHost {
    public final SavedStateOwnerDelegate owner;
    public SavedStateRegistryController savedStateController;
    public LifecycleRegistry lifecycleRegistry;

    public SavedStateOwnerImpl(SavedStateOwnerDelegate savedStateOwnerDelegate) {
        this.owner = savedStateOwnerDelegate;
        Object restored = savedStateOwnerDelegate.consumeRestoredStateForKey("androidx.savedstate.SavedStateRegistry");
        // Any non-Bundle value, including null, is treated as no saved state.
        Bundle bundle = restored instanceof Bundle ? (Bundle) restored : null;
        if (bundle != null && this.savedStateController == null) {
            SavedStateRegistryProvider savedStateRegistryProvider = new SavedStateRegistryProvider(this, new ProviderFactory(this, (byte) 11));
            SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController(savedStateRegistryProvider);
            this.savedStateController = savedStateRegistryController;
            savedStateRegistryController.v(bundle);
        }
        // Registration comes after the optional eager build, so a controller created from the
        // bundle already exists before the delegate can reach this provider.
        savedStateOwnerDelegate.registerSavedStateProvider("androidx.savedstate.SavedStateRegistry", new ProviderFactory(this, (byte) 9));
    }

    @Override
    public final d60 registerSavedStateProvider(String key, ComposeAction composeAction) {
        return this.owner.registerSavedStateProvider(key, composeAction);
    }

    @Override
    public final SavedStateRegistryController getSavedStateRegistry() {
        SavedStateRegistryController savedStateRegistryController = this.savedStateController;
        if (savedStateRegistryController == null) {
            SavedStateRegistryProvider savedStateRegistryProvider = new SavedStateRegistryProvider(this, new ProviderFactory(this, (byte) 11));
            savedStateRegistryController = new SavedStateRegistryController(savedStateRegistryProvider);
            this.savedStateController = savedStateRegistryController;
            savedStateRegistryController.v(null);
        }
        // Returns the controller's j field, not the controller itself; whichever path built the
        // controller, v has already run on it.
        return (SavedStateRegistryController) savedStateRegistryController.j;
    }

    @Override
    public final boolean canRestore(Object value) {
        return this.owner.canRestore(value);
    }

    @Override
    public final Map getSavedStateMap() {
        return this.owner.getSavedStateMap();
    }

    @Override
    public final Object consumeRestoredStateForKey(String key) {
        return this.owner.consumeRestoredStateForKey(key);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        // Built on first use with this as owner and false as the second argument, then cached for
        // later calls.
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this, false);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }
}
