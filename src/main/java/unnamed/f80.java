// R8-merged static holder of kotlin.collections: y0 is MutableList.sortWith(comparator).
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class f80 {

    private f80() {
    }

    public static void y0(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
