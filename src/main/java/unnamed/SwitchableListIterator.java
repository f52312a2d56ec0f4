// A list iterator over a SwitchableList by index: reads, removals and insertions go through the list.
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class SwitchableListIterator implements ListIterator {

    public final List list;
    public int index;
    public final byte kind;
    /**
     * The position of the element that next or previous gave most recently; remove resets it to
     * -1.
     */
    private int lastReturned = -1;

    public SwitchableListIterator(List list, int index, byte kind) {
        this.list = list;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        // Records the position before advancing. At index 2 it returns element 2 and leaves index
        // at 3.
        lastReturned = index;
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        // Steps back first, so lastReturned equals the new index.
        lastReturned = --index;
        return list.get(index);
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
    public void remove() {
        list.remove(lastReturned);
        // After next, lastReturned is index-1, so index drops to keep pointing at the same
        // following element. With [a,b,c] and two nexts (index 2, lastReturned 1), removing b
        // leaves [a,c] and index 1, which is c. After previous, lastReturned equals index, so
        // index stays.
        if (lastReturned < index) {
            index--;
        }
        lastReturned = -1;
    }

    @Override
    public void set(Object element) {
        list.set(lastReturned, element);
    }

    @Override
    public void add(Object element) {
        // Inserts before the cursor and steps past it, so a following next returns the element
        // that was next before the insert.
        list.add(index++, element);
    }
}
