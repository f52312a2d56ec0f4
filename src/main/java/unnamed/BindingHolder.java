// androidx.lifecycle.SavedStateHandle (final) as LifecycleAttachment holds it: state.provider is the handle's saved-state provider.
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class BindingHolder {

    public final SavedStateHandle handle;
    public final State state;

    public BindingHolder(SavedStateHandle handle) {
        this.handle = handle;
        this.state = new State(handle.savedStateProvider());
    }

    /** The handle's saving side: the provider that writes its values into a Bundle. */
    public static final class State {

        public final SavedStateRegistry.SavedStateProvider provider;

        public State(SavedStateRegistry.SavedStateProvider provider) {
            this.provider = provider;
        }
    }
}
