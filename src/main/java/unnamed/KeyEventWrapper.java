/*
 * Value wrapper around an Android KeyEvent: equality goes through q62.t on the two wrapped events,
 * and the hash code and text form come from the wrapped event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyEventWrapper) {
            return q62.t(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the wrapper was built with a null event.
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
