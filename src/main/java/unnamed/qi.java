// kotlin.collections.ArrayAsCollection (internal) under its shrunk name: an array seen as a collection.
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class qi extends AbstractCollection<Object> {

    /**
     * This is the caller's array itself, not a copy, so later writes to it show through every
     * view.
     */
    private final Object[] values;

    public final boolean isVarargs;

    public qi(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        // Passing Object[].class gives the copy the runtime type Object[] even when values is a
        // String[], so any object can be stored in it.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
