// Static holder of foundation's LazyListScope.item(key, content) in the form the callers use.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LazyListBuilder {

    private LazyListBuilder() {
    }

    /** scope.item(key, contentType = null, content). */
    public static void addItem(androidx.compose.foundation.lazy.LazyListScope scope, Object key, Function3 content) {
        scope.item(key, null, content);
    }
}
