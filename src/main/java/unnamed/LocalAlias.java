// A library composition local under the CompositionLocalKey type some callers declare: reads go to the real local.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public final class LocalAlias<T> extends CompositionLocalKey<T> {

    /** The library's local whose provided value is read. */
    public final CompositionLocal<T> real;

    public LocalAlias(CompositionLocal<T> real) {
        super(() -> {
            throw new IllegalStateException("LocalAlias is read through its real local");
        }, (byte) 0);
        this.real = real;
    }
}
