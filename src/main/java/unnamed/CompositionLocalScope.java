// The composition locals at a point of the composition (the composer's CompositionLocalMap).
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalAccessorScope;

/**
 * The composer's current CompositionLocalMap, as the callers name it; reads hand on to the real map.
 * Two scopes on the same map are equal, so a node's locals are set again only when they change.
 */
public class CompositionLocalScope implements androidx.compose.runtime.CompositionLocalMap, CompositionLocalAccessorScope {

    /** The runtime's map. */
    public final androidx.compose.runtime.CompositionLocalMap map;

    public CompositionLocalScope(androidx.compose.runtime.CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public <T> T getCurrentValue(CompositionLocal<T> key) {
        return map instanceof CompositionLocalAccessorScope
                ? ((CompositionLocalAccessorScope) map).getCurrentValue(key)
                : map.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompositionLocalScope ? map.equals(((CompositionLocalScope) other).map) : map.equals(other);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
