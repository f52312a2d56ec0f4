// An owner of a lifecycle and of a saved-state registry (the app's SavedStateRegistryController).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleOwnerHost extends LifecycleOwner {

    SavedStateRegistryController getSavedStateRegistry();
}
