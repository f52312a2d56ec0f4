// R8-merged lambda class; selector 0 gives a fresh iterator of the captured iterable (the source of withIndex).
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class h80 implements Function0<Iterator<?>> {
    private final Iterable<?> iterable;
    private final byte selector;

    public h80(Iterable<?> iterable, byte selector) {
        this.iterable = iterable;
        this.selector = selector;
    }

    @Override
    public Iterator<?> invoke() {
        if (selector != 0) {
            throw new IllegalStateException("no lambda " + selector);
        }
        return iterable.iterator();
    }
}
