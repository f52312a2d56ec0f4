// Static holder of the lazy lists' single rows under the callers' name: LazyListScope.item(key, content).
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

public final class ListItems {

    private ListItems() {
    }

    /** scope.item(key, contentType = null, content) (LazyListBuilder.addItem). */
    public static void addItem(LazyListScope scope, Object key, Function3 content) {
        LazyListBuilder.addItem(scope, key, content);
    }
}
