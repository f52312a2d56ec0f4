// R8-merged comparator class; selector 10 is compareBy(selector): elements ordered by the selector's comparable key.
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class yw0 implements Comparator<Object> {
    private final Function1 selector;
    // Only kind 10 works; any other kind throws IllegalStateException on each compare call, not at
    // construction.
    private final byte kind;

    public yw0(Function1 selector, byte kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 10) {
            throw new IllegalStateException("no comparator " + kind);
        }
        // Both elements go through selector; compareValues puts a null key before any non-null
        // one, so keys null and 3 give a negative result.
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
