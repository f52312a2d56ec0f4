// kotlin's IndexingIterator under its shrunk name: i is the iterator it reads, each element comes with its index.
package unnamed;

import java.util.Iterator;

public final class r71 implements Iterator<l12> {

    public final Iterator<?> i;
    private int index;

    public r71(Iterator<?> iterator) {
        this.i = iterator;
    }

    @Override
    public boolean hasNext() {
        return i.hasNext();
    }

    @Override
    public l12 next() {
        return new l12(index++, i.next());
    }
}
