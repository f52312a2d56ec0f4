/*
 * Weak reference that lets its referent be garbage-collected while it can still be read through
 * get.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object referent) {
        super(referent);
    }
}
