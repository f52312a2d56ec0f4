// kotlin.collections.EmptyList under its shrunk name: h is the shared empty list (emptyList()).
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class s91 {

    public static final List h = CollectionsKt.emptyList();

    private s91() {
    }
}
