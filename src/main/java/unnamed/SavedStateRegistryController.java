// The controller of a saved-state registry: j is the registry it controls (made from the provider), v(bundle) restores it once.
package unnamed;

import android.os.Bundle;

public final class SavedStateRegistryController {

    public final Object j;
    public Bundle restoredState;
    public boolean restored;

    public SavedStateRegistryController(Object registry) {
        this.j = registry;
    }

    /** Restores the registry from bundle (null when nothing was saved); only the first call counts. */
    public void v(Bundle bundle) {
        if (!restored) {
            restoredState = bundle;
            restored = true;
        }
    }
}
