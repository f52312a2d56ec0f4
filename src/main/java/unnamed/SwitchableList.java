/*
 * A java.util.List that forwards each call to one of three backing stores, chosen by kind at
 * construction; neither kind nor delegate changes afterwards. Kinds 0 and 1 are handled here with
 * inline logic over the store's count and content fields, and get, set, remove and subList check
 * indexes first. Any other kind passes straight to ArrayList. For kinds 0 and 1, iterators and
 * sublists are SwitchableListIterator and SwitchableSubList objects built over this list and
 * tagged with the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SwitchableList implements List, RangeListView {
    // 0: backed by an ObjectArrayBuffer, 1: by a RingBufferList, anything else: by an ArrayList
    public final byte kind;
    /**
     * The delegate is cast on every call to the type that kind selects, so a delegate of another
     * type makes the first call throw ClassCastException.
     */
    public final Object delegate;

    /**
     * Kind 2 falls to the default branch in every method, so this constructor gives a plain
     * ArrayList wrapper.
     */
    public SwitchableList() {
        this.kind = 2;
        this.delegate = new ArrayList<>();
    }

    /**
     * The caller must pair the byte with a delegate of the matching type; this constructor does
     * not check it.
     */
    public SwitchableList(Object delegate, byte switchingId) {
        this.kind = switchingId;
        this.delegate = delegate;
    }

    @Override
    public final int size() {
        // Kinds 0 and 1 report the store's count field and not the length of its content array.
        // For kind 0 the array can be longer, as the grow checks in add show.
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.count;
            case 1:
                return ((RingBufferList) delegate).count;
            default:
                return ((ArrayList) delegate).size();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.isEmpty();
            case 1:
                // A ring buffer is empty exactly when its count is zero.
                return ((RingBufferList) delegate).count == 0;
            default:
                return ((ArrayList) delegate).isEmpty();
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.contains(element);
            case 1:
                return ((RingBufferList) delegate).contains(element);
            default:
                return ((ArrayList) delegate).contains(element);
        }
    }

    /**
     * Kinds 0 and 1 start a SwitchableListIterator at position 0, tagged with the kind. ArrayList
     * supplies its own iterator.
     */
    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new SwitchableListIterator(this, 0, (byte) 0);
            case 1:
                return new SwitchableListIterator(this, 0, (byte) 1);
            default:
                return ((ArrayList) delegate).iterator();
        }
    }

    @Override
    public final Object[] toArray() {
        // All three branches pass this list to the same CollectionArrays helper, so the result
        // does not depend on kind.
        switch (kind) {
            case 0:
                return CollectionArrays.toArray(this);
            case 1:
                return CollectionArrays.toArray(this);
            default:
                return CollectionArrays.toArray(this);
        }
    }

    @Override
    public final Object[] toArray(Object[] destination) {
        // As with the no-argument form, the branches are identical and go through this list, not
        // the delegate.
        switch (kind) {
            case 0:
                return CollectionArrays.toArray(this, destination);
            case 1:
                return CollectionArrays.toArray(this, destination);
            default:
                return CollectionArrays.toArray(this, destination);
        }
    }

    @Override
    public final boolean add(Object element) {
        // Kinds 0 and 1 always report true, as List.add requires of a list that accepts every
        // element.
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                objectarraybuffer.add(element);
                return true;
            case 1:
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                ringbufferlist1.add(element);
                return true;
            default:
                return ((ArrayList) delegate).add(element);
        }
    }

    /**
     * This is the remove(Object) overload. pop passes an int and so reaches remove(int) further
     * down.
     */
    @Override
    public final boolean remove(Object o) {
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.remove(o);
            case 1:
                return ((RingBufferList) delegate).remove(o);
            default:
                return ((ArrayList) delegate).remove(o);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // The scan stops at the first missing element. An empty collection gives true for every
        // kind.
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                for (Object element : collection) {
                    if (!objectarraybuffer.contains(element)) {
                        return false;
                    }
                }
                return true;
            }
            case 1: {
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                for (Object element : collection) {
                    if (!ringbufferlist1.contains(element)) {
                        return false;
                    }
                }
                return true;
            }
            default:
                return ((ArrayList) delegate).containsAll(collection);
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                // A change is detected by comparing count before and after, so an empty input
                // returns false.
                int before = objectarraybuffer.count;
                for (Object element : elements) {
                    objectarraybuffer.add(element);
                }
                return before != objectarraybuffer.count;
            }
            case 1:
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                // The ring buffer appends by inserting at its current count, which is the end of
                // the list.
                return ringbufferlist1.addAll(ringbufferlist1.count, elements);
            default:
                return ((ArrayList) delegate).addAll(elements);
        }
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                // index may equal count, which means append. Anything outside 0..count is reported
                // through the buffer, and throw null ends the branch in case that call returns.
                if (index < 0 || index > objectarraybuffer.count) {
                    objectarraybuffer.throwIndexOutOfBounds(index);
                    throw null;
                }
                // The bounds check comes first, so a bad index throws even when elements is empty.
                if (elements.isEmpty()) {
                    return false;
                }
                // Example: with count 3 and two elements inserted at index 1, newCount is 5, and
                // grow runs only if content has fewer than 5 slots.
                int newCount = elements.size() + objectarraybuffer.count;
                if (objectarraybuffer.content.length < newCount) {
                    objectarraybuffer.grow(newCount, objectarraybuffer.content);
                }
                // content is read after grow, so the writes below go to whichever array the buffer
                // holds at that point.
                Object[] content = objectarraybuffer.content;
                // Tail shift: with count 3 and index 1, the items at 1..2 move to 3..4, which
                // opens slots 1 and 2. This is skipped when appending at the end.
                if (index != objectarraybuffer.count) {
                    ArrayUtils.copyInto(content, content, elements.size() + index, index, objectarraybuffer.count);
                }
                int offset = 0;
                for (Object element : elements) {
                    // offset goes negative only after int overflow, and that case is reported
                    // through CollectionErrors.
                    if (offset < 0) {
                        CollectionErrors.throwIndexOverflow();
                        throw null;
                    }
                    content[offset + index] = element;
                    offset++;
                }
                // count grows by elements.size(), the same figure used for the shift, so the
                // collection must not change size during this call.
                objectarraybuffer.count = elements.size() + objectarraybuffer.count;
                return true;
            }
            case 1:
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                return ringbufferlist1.addAll(index, elements);
            default:
                return ((ArrayList) delegate).addAll(index, elements);
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                int before = objectarraybuffer.count;
                for (Object element : elements) {
                    objectarraybuffer.remove(element);
                }
                return before != objectarraybuffer.count;
            }
            case 1: {
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                // Kind 1 returns early on an empty input. Kind 0 reaches the same false through
                // its count comparison.
                if (!elements.isEmpty()) {
                    int before = ringbufferlist1.count;
                    for (Object element : elements) {
                        ringbufferlist1.remove(element);
                    }
                    if (before != ringbufferlist1.count) {
                        return true;
                    }
                }
                return false;
            }
            default:
                return ((ArrayList) delegate).removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                int before = objectarraybuffer.count;
                Object[] content = objectarraybuffer.content;
                // The walk goes backward, so every position still to visit lies below each removed
                // index.
                for (int index = before - 1; -1 < index; index--) {
                    if (!elements.contains(content[index])) {
                        objectarraybuffer.removeAt(index);
                    }
                }
                return before != objectarraybuffer.count;
            }
            case 1: {
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                int before = ringbufferlist1.count;
                for (int index = before - 1; -1 < index; index--) {
                    // Kind 1 reads content[index] directly, here and in get, set and lastIndexOf,
                    // treating list position as array position.
                    if (!elements.contains(ringbufferlist1.content[index])) {
                        ringbufferlist1.removeAt(index);
                    }
                }
                return before != ringbufferlist1.count;
            }
            default:
                return ((ArrayList) delegate).retainAll(elements);
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                objectarraybuffer.clear();
                return;
            case 1:
                ((RingBufferList) delegate).clear();
                return;
            default:
                ((ArrayList) delegate).clear();
                return;
        }
    }

    @Override
    public final List subList(int startIndex, int endIndex) {
        switch (kind) {
            case 0:
                // The range is checked against this list before the sublist object is built.
                // ArrayList does its own check.
                BufferIndexChecks.checkRange(startIndex, endIndex, this);
                return new SwitchableSubList(this, startIndex, endIndex, (byte) 0);
            case 1:
                RingBufferIndexChecks.checkRange(startIndex, endIndex, this);
                return new SwitchableSubList(this, startIndex, endIndex, (byte) 1);
            default:
                return ((ArrayList) delegate).subList(startIndex, endIndex);
        }
    }

    @Override
    public final ListIterator listIterator(int index) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass the start index to the iterator without checking it in this
                // method.
                return new SwitchableListIterator(this, index, (byte) 0);
            case 1:
                return new SwitchableListIterator(this, index, (byte) 1);
            default:
                return ((ArrayList) delegate).listIterator(index);
        }
    }

    @Override
    public final void add(int index, Object element) {
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                // The bounds rule is the same as in addAll, and index equal to count appends.
                // Example: with count 4 and index 1, items 1..3 shift to 2..4 before slot 1 is
                // written.
                if (index >= 0 && index <= objectarraybuffer.count) {
                    int newCount = objectarraybuffer.count + 1;
                    if (objectarraybuffer.content.length < newCount) {
                        objectarraybuffer.grow(newCount, objectarraybuffer.content);
                    }
                    Object[] content = objectarraybuffer.content;
                    int count = objectarraybuffer.count;
                    if (index != count) {
                        ArrayUtils.copyInto(content, content, index + 1, index, count);
                    }
                    content[index] = element;
                    // count rises only after the element has been written into its slot.
                    objectarraybuffer.count++;
                    return;
                }
                objectarraybuffer.throwIndexOutOfBounds(index);
                throw null;
            }
            case 1:
                ((RingBufferList) delegate).add(index, element);
                return;
            default:
                ((ArrayList) delegate).add(index, element);
                return;
        }
    }

    @Override
    public final Object remove(int index) {
        switch (kind) {
            case 0:
                // The index is checked against this list's size before removeAt runs.
                BufferIndexChecks.checkIndex(index, this);
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.removeAt(index);
            case 1:
                RingBufferIndexChecks.checkIndex(index, this);
                return ((RingBufferList) delegate).removeAt(index);
            default:
                return ((ArrayList) delegate).remove(index);
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (kind) {
            case 0:
                return new SwitchableListIterator(this, 0, (byte) 0);
            case 1:
                return new SwitchableListIterator(this, 0, (byte) 1);
            default:
                return ((ArrayList) delegate).listIterator();
        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0:
                BufferIndexChecks.checkIndex(index, this);
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.get(index);
            case 1:
                RingBufferIndexChecks.checkIndex(index, this);
                return ((RingBufferList) delegate).content[index];
            default:
                return ((ArrayList) delegate).get(index);
        }
    }

    @Override
    public final Object set(int index, Object element) {
        switch (kind) {
            case 0:
                BufferIndexChecks.checkIndex(index, this);
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.set(index, element);
            case 1: {
                RingBufferIndexChecks.checkIndex(index, this);
                Object[] content = ((RingBufferList) delegate).content;
                // The previous value is captured before the write so it can be returned, as
                // List.set requires.
                Object previous = content[index];
                content[index] = element;
                return previous;
            }
            default:
                return ((ArrayList) delegate).set(index, element);
        }
    }

    @Override
    public final int indexOf(Object element) {
        switch (kind) {
            case 0:
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                return objectarraybuffer.indexOf(element);
            case 1:
                return ((RingBufferList) delegate).indexOf(element);
            default:
                return ((ArrayList) delegate).indexOf(element);
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        switch (kind) {
            case 0: {
                ObjectArrayBuffer objectarraybuffer = (ObjectArrayBuffer) delegate;
                Object[] content = objectarraybuffer.content;
                int index = objectarraybuffer.count - 1;
                // A separate null branch compares by identity, so equals is never called on null.
                // Kind 1 leaves that handling to Equality.areEqual.
                if (element == null) {
                    for (; -1 < index; index--) {
                        if (content[index] == null) {
                            return index;
                        }
                    }
                    return -1;
                }
                // The scan runs from count - 1 downward, so the highest matching position wins,
                // and slots past count are never read.
                for (; -1 < index; index--) {
                    if (element.equals(content[index])) {
                        return index;
                    }
                }
                return -1;
            }
            case 1: {
                RingBufferList ringbufferlist1 = (RingBufferList) delegate;
                Object[] content = ringbufferlist1.content;
                for (int index = ringbufferlist1.count - 1; index >= 0; index--) {
                    if (Equality.areEqual(element, content[index])) {
                        return index;
                    }
                }
                return -1;
            }
            default:
                return ((ArrayList) delegate).lastIndexOf(element);
        }
    }

    /**
     * Reads the last element before removing it. The size comes from size(), so this works for
     * every kind; on an empty list it fails at the latest in remove(-1).
     */
    public final Object pop() {
        Object element = CollectionUtils.last(this);
        // For a three-element list, last reads index 2 and this call then removes index 2.
        remove(size() - 1);
        return element;
    }
}
