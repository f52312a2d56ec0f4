// kotlin.collections.ArrayDeque (final) as a Java list under its shrunk name: j is the size, kept in step with every change.
package unnamed;

import java.util.AbstractList;
import kotlin.collections.ArrayDeque;

public final class si extends AbstractList<Object> {

    private final ArrayDeque<Object> deque = new ArrayDeque<>();

    /**
     * Mirrors the deque's size after each structural change made through this class; set leaves it
     * alone, and clear sets it straight to 0.
     */
    public int j;

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }

    @Override
    public Object set(int index, Object element) {
        return deque.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        deque.add(index, element);
        // Bumping modCount lets AbstractList's iterators fail fast after add, remove, addLast,
        // removeFirst or clear.
        modCount++;
        j = deque.size();
    }

    @Override
    public Object remove(int index) {
        Object removed = deque.remove(index);
        modCount++;
        j = deque.size();
        return removed;
    }

    public void addLast(Object element) {
        deque.addLast(element);
        modCount++;
        j = deque.size();
    }

    /** Throws NoSuchElementException when empty. */
    public Object removeFirst() {
        // The count and modCount change only after the deque call returns, so removeFirst throwing
        // on an empty deque leaves both as they were.
        Object removed = deque.removeFirst();
        modCount++;
        j = deque.size();
        return removed;
    }

    @Override
    public void clear() {
        deque.clear();
        modCount++;
        j = 0;
    }
}
