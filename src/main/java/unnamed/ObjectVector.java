// A growable array read by its content and size fields (Compose's MutableVector as the decompiled code reads it).
package unnamed;

public final class ObjectVector {
    public Object[] content = new Object[16];
    public int size;

    public final void add(Object value) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, size * 2);
        }
        content[size++] = value;
    }

    public final Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}
