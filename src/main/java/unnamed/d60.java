// A registered provider of saveable state (Compose's SaveableStateRegistry.Entry, R8 name d60): unregister removes it.
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

public interface d60 extends SaveableStateRegistry.Entry {
}
