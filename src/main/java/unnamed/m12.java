// R8-merged class; selector 0 is kotlin's IndexingIterable (withIndex): each element paired with its index (l12).
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class m12 implements Iterable<l12> {
    private final Function0<? extends Iterator<?>> iteratorFactory;
    private final byte selector;

    public m12(Function0<? extends Iterator<?>> iteratorFactory, byte selector) {
        this.iteratorFactory = iteratorFactory;
        this.selector = selector;
    }

    @Override
    public Iterator<l12> iterator() {
        if (selector != 0) {
            throw new IllegalStateException("no iterable " + selector);
        }
        return new r71(iteratorFactory.invoke());
    }
}
