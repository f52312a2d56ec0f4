// foundation's LazyLayoutItemProvider as LazyListIndexFunction reads it: the item count and each item's key.
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

public interface ItemsHolder extends LazyLayoutItemProvider {

    default int count() {
        return getItemCount();
    }

    default Object itemAt(int index) {
        return getKey(index);
    }
}
