/*
 * Ties a keyed saved-state provider to a lifecycle. attach registers this object as an observer
 * and hands the provider held in handle to the holder under key. An ON_DESTROY event clears the
 * attached flag and unregisters the observer, so attach cannot be repeated until a destroy has
 * happened.
 */
package unnamed;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class LifecycleAttachment implements LifecycleObserver, AutoCloseable {
    public final String key;
    public final BindingHolder handle;
    /**
     * Guards attach. It is set when attach succeeds and cleared on ON_DESTROY.
     */
    public boolean attached;

    public LifecycleAttachment(String key, BindingHolder handle) {
        this.key = key;
        this.handle = handle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        if (event == Event.ON_DESTROY) {
            this.attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    public final void attach(MultiTypeHolder conditionHolder, LifecycleRegistry lifecycleRegistry) {
        // The getClass calls act as null checks. They throw before any state changes.
        conditionHolder.getClass();
        lifecycleRegistry.getClass();
        if (this.attached) {
            // A second attach before a destroy is rejected through illegalState, and the observer
            // and provider are not registered again.
            ErrorUtils2.illegalState("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycleRegistry.addObserver(this);
        SavedStateProvider provider = (SavedStateProvider) this.handle.state.provider;
        conditionHolder.registerProvider(this.key, provider);
    }

    @Override
    public final void close() {
    }
}
