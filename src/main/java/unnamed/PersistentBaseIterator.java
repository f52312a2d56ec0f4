// A read-only list iterator over positions 0 until size of a persistent list (kotlinx-collections-immutable's AbstractListIterator).
package unnamed;

import java.util.ListIterator;

public abstract class PersistentBaseIterator implements ListIterator {

    /**
     * The cursor is the position that next() would read, so previousIndex is one less. Subclasses
     * supply next and previous and must move it.
     */
    public int index;
    /**
     * This is the exclusive upper bound. With size 3 and index 3, hasNext is false and hasPrevious
     * is true.
     */
    public int size;
    public final byte kind;

    public PersistentBaseIterator(int index, int size, byte kind) {
        this.index = index;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void add(Object element) {
        // add, set and remove all throw, so this iterator never changes the list.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
