/*
 * Values view over one of five map types, chosen by kind: 0 a Ktor CaseInsensitiveMap, 1 a
 * HashMapBuilder, 2 a HashTrieBuilder, 3 an OrderedTrieBuilder, and 4 a LinkedTrieBuilder. For
 * size and iterator, any other kind is also treated as a LinkedTrieBuilder. Each method switches
 * on kind and either calls the backing map or falls back to AbstractCollection, whose defaults
 * work through iterator(). The cast in each branch requires source to match kind.
 */
package unnamed;

import io.ktor.util.CaseInsensitiveMap;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ViewCollection extends AbstractCollection implements Collection, MappedMarker {
    public final byte kind;
    public final Object source;

    /**
     * The map-only constructor fixes kind 0.
     */
    public ViewCollection(CaseInsensitiveMap paramMap) {
        this.kind = 0;
        this.source = paramMap;
    }

    /**
     * Every kind throws. Kind 0 first checks that obj is non-null, so a null argument raises
     * NullPointerException rather than the message naming CaseInsensitiveMap.values.
     */
    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            default:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 0:
        }
        obj.getClass();
        throw new UnsupportedOperationException("CaseInsensitiveMap.values does not support add");
    }

    /**
     * Kind 1 always throws. Other kinds use the inherited version, which calls add per element, so
     * it throws for a non-empty argument and returns false for an empty one.
     */
    @Override
    public final boolean addAll(Collection paramCollection) {
        switch (this.kind) {
            case 1:
                paramCollection.getClass();
                throw new UnsupportedOperationException();
            default:
                return super.addAll(paramCollection);
        }
    }

    /**
     * Kinds 1–4 clear the whole backing map, keys included. Kind 0 and unknown kinds use the
     * inherited clear, which removes entries one by one through the iterator.
     */
    @Override
    public final void clear() {
        switch (this.kind) {
            default:
                super.clear();
                return;
            case 4:
                ((LinkedTrieBuilder) this.source).clear();
                return;
            case 3:
                ((OrderedTrieBuilder) this.source).clear();
                return;
            case 2:
                ((HashTrieBuilder) this.source).clear();
                return;
            case 1:
                ((HashMapBuilder) this.source).clear();
        }
    }

    /**
     * Kinds 1–4 ask the map whether it holds the value. Kind 0 and unknown kinds scan the
     * iterator.
     */
    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            default:
                return super.contains(obj);
            case 4:
                return ((LinkedTrieBuilder) this.source).containsValue(obj);
            case 3:
                return ((OrderedTrieBuilder) this.source).containsValue(obj);
            case 2:
                return ((HashTrieBuilder) this.source).containsValue(obj);
            case 1:
                return ((HashMapBuilder) this.source).containsValue(obj);
        }
    }

    /**
     * Only kind 1 asks the map directly. Other kinds use the inherited check, which compares
     * size() with 0.
     */
    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            default:
                return super.isEmpty();
            case 1:
        }
        return ((HashMapBuilder) this.source).isEmpty();
    }

    /**
     * The trie iterators for kinds 2 and 3 each receive a freshly filled array of eight node
     * iterators.
     */
    @Override
    public final Iterator iterator() {
        int i = 0;
        switch (this.kind) {
            default: {
                LinkedTrieBuilder localBuilder = (LinkedTrieBuilder) this.source;
                return new LinkedTrieIterator(localBuilder, (byte) 2);
            }
            case 3: {
                OrderedTrieBuilder localBuilder = (OrderedTrieBuilder) this.source;
                TrieNodeIterator[] localIterators = new TrieNodeIterator[8];
                while (i < 8) {
                    localIterators[i] = new OrderedTrieNodeIterator((byte) 2);
                    i++;
                }
                return new OrderedTrieValuesIterator(localBuilder, localIterators);
            }
            case 2: {
                HashTrieBuilder localBuilder = (HashTrieBuilder) this.source;
                localBuilder.getClass();
                TrieNodeIterator[] localIterators = new TrieNodeIterator[8];
                while (i < 8) {
                    localIterators[i] = new HashTrieNodeIterator((byte) 2);
                    i++;
                }
                return new HashTrieValuesIterator(localBuilder, localIterators);
            }
            case 1: {
                HashMapBuilder localMap = (HashMapBuilder) this.source;
                localMap.getClass();
                return new HashMapBuilderIterator(localMap, (byte) 2);
            }
            case 0: {
                CaseInsensitiveMap localMap = (CaseInsensitiveMap) this.source;
                return new CaseInsensitiveMapIterator(localMap, (byte) 2);
            }
        }
    }

    /**
     * For kind 1, checkIsMutable runs first, so a non-mutable builder fails even when the value is
     * absent. A negative findValue result means no match. Only one entry is removed, even if
     * several keys share the value.
     */
    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            default:
                return super.remove(obj);
            case 1:
                HashMapBuilder localMap = (HashMapBuilder) this.source;
                localMap.checkIsMutable();
                int i = localMap.findValue(obj);
                if (i < 0) {
                    return false;
                }
                localMap.removeEntryAt(i);
                return true;
        }
    }

    /**
     * Kind 1 checks mutability up front; the inherited iterator-based pass then does the removal.
     */
    @Override
    public final boolean removeAll(Collection paramCollection) {
        switch (this.kind) {
            default:
                return super.removeAll(paramCollection);
            case 1:
                paramCollection.getClass();
                ((HashMapBuilder) this.source).checkIsMutable();
                return super.removeAll(paramCollection);
        }
    }

    @Override
    public final boolean retainAll(Collection paramCollection) {
        switch (this.kind) {
            default:
                return super.retainAll(paramCollection);
            case 1:
                paramCollection.getClass();
                ((HashMapBuilder) this.source).checkIsMutable();
                return super.retainAll(paramCollection);
        }
    }

    /**
     * Kind 0 reads the CaseInsensitiveMap's size. Unknown kinds read the source as a
     * LinkedTrieBuilder, just like kind 4.
     */
    @Override
    public final int size() {
        int i;
        switch (this.kind) {
            default:
                i = ((LinkedTrieBuilder) this.source).getSize();
                return i;
            case 4:
                i = ((LinkedTrieBuilder) this.source).getSize();
                return i;
            case 3:
                i = ((OrderedTrieBuilder) this.source).getSize();
                return i;
            case 2:
                i = ((HashTrieBuilder) this.source).getSize();
                return i;
            case 1:
                i = ((HashMapBuilder) this.source).size();
                return i;
            case 0:
        }
        i = ((CaseInsensitiveMap) this.source).size();
        return i;
    }

    /**
     * paramByte must match source's class, because each method casts source by kind; a mismatch
     * fails with ClassCastException at the first call that casts.
     */
    public ViewCollection(Object paramObject, byte paramByte) {
        this.kind = paramByte;
        this.source = paramObject;
    }
}
