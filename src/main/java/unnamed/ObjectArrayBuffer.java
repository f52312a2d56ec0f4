// A growable array of objects (the shape of Compose's MutableVector): content holds the items, count says how many are used.
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public class ObjectArrayBuffer {
    public Object[] content;
    /**
     * The number of live items; slots from count up to content.length stay null, because removeAt
     * and clear null what they vacate and Arrays.copyOf pads with null.
     */
    public int count;

    /**
     * A capacity of zero works: the first add grows content to max(1, 0) = 1 slot.
     */
    public ObjectArrayBuffer(int capacity) {
        content = new Object[capacity];
    }

    /** Makes content hold at least minCapacity items (at least double its length), keeping the items of current. */
    public final void grow(int minCapacity, Object[] current) {
        // Example: a length-4 array holding 4 items that must fit 7 grows to max(7, 8) = 8; a
        // single add to a full length-4 array also gets 8.
        int size = current.length;
        content = Arrays.copyOf(current, Math.max(minCapacity, size * 2));
    }

    public final boolean add(Object element) {
        if (content.length < count + 1) {
            grow(count + 1, content);
        }
        content[count] = element;
        count++;
        return true;
    }

    public final void add(int index, Object element) {
        if (index < 0 || index > count) {
            throwIndexOutOfBounds(index);
        }
        if (content.length < count + 1) {
            grow(count + 1, content);
        }
        // Moves items index..count-1 one slot right; when index equals count the length is zero
        // and this is a plain append.
        System.arraycopy(content, index, content, index + 1, count - index);
        content[index] = element;
        count++;
    }

    public final boolean addAll(int index, Collection elements) {
        if (index < 0 || index > count) {
            throwIndexOutOfBounds(index);
        }
        // The index is checked first, so a bad index throws even for an empty collection, which
        // otherwise changes nothing and returns false.
        if (elements.isEmpty()) {
            return false;
        }
        int added = elements.size();
        if (content.length < count + added) {
            grow(count + added, content);
        }
        // Example: count 5, index 2, three elements: items 2..4 move to 5..7, the new ones fill
        // 2..4, and count becomes 8.
        System.arraycopy(content, index, content, index + added, count - index);
        int i = index;
        for (Object element : elements) {
            content[i++] = element;
        }
        count += added;
        return true;
    }

    public final Object get(int index) {
        if (index < 0 || index >= count) {
            throwIndexOutOfBounds(index);
        }
        return content[index];
    }

    public final Object set(int index, Object element) {
        if (index < 0 || index >= count) {
            throwIndexOutOfBounds(index);
        }
        Object old = content[index];
        content[index] = element;
        return old;
    }

    public final int indexOf(Object element) {
        for (int i = 0; i < count; i++) {
            // Objects.equals lets a null element match a null item.
            if (java.util.Objects.equals(content[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    public final Object removeAt(int index) {
        if (index < 0 || index >= count) {
            throwIndexOutOfBounds(index);
        }
        Object old = content[index];
        // Moves the tail one slot left; the old last slot then still holds a duplicate, so it is
        // nulled to release the reference.
        System.arraycopy(content, index + 1, content, index, count - index - 1);
        count--;
        content[count] = null;
        return old;
    }

    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final void clear() {
        Arrays.fill(content, 0, count, null);
        count = 0;
    }

    /**
     * Always throws, so the callers' code after it runs only for valid indexes.
     */
    public final void throwIndexOutOfBounds(int index) {
        throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + count + " elements.");
    }
}
