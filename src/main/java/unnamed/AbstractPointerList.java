// A read-only list whose size comes from getSize(), as Kotlin's AbstractList shows it to Java.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractPointerList extends AbstractList<Object> {
    /** R8 kept a constructor argument that is always 0; it carries nothing. */
    protected AbstractPointerList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
