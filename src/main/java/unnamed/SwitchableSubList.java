// A view of the positions start until end of a SwitchableList; changes go through to the list.
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * start is a fixed offset into list. end follows only the adds and removes made through this view.
 */
public final class SwitchableSubList extends AbstractList {

    public final List list;
    public final int start;
    public int end;
    public final byte kind;

    public SwitchableSubList(List list, int start, int end, byte kind) {
        this.list = list;
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against the view, so an index past end throws even when the backing
        // list has an element there.
        checkIndex(index, size());
        return list.get(start + index);
    }

    @Override
    public Object set(int index, Object element) {
        checkIndex(index, size());
        return list.set(start + index, element);
    }

    @Override
    public void add(int index, Object element) {
        // The bound is size()+1 so that index == size() appends at the view's end. With start 2
        // and end 5, add(3, x) calls list.add(5, x) and end becomes 6.
        checkIndex(index, size() + 1);
        list.add(start + index, element);
        end++;
    }

    @Override
    public Object remove(int index) {
        checkIndex(index, size());
        // The view shrinks by one as its element leaves the backing list.
        end--;
        return list.remove(start + index);
    }

    private static void checkIndex(int index, int bound) {
        // bound is exclusive: valid indexes run from 0 to bound-1.
        if (index < 0 || index >= bound) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds 0.." + bound);
        }
    }
}
