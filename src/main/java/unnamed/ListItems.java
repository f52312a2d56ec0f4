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

    /** material3's ListItem with a headline and trailing content (modifier, overline, supporting and colors left at their defaults). */
    public static void item(kotlin.jvm.functions.Function2 headline, Object modifier, kotlin.jvm.functions.Function2 overline,
            kotlin.jvm.functions.Function2 supporting, kotlin.jvm.functions.Function2 trailing, Object colors,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SkillRowParts.listItem(headline, trailing, composer, 0);
    }

    /** A list's "more" row: more items are loading. */
    public static final Function3 MORE_ITEM = SpendHeaders.more;
}
