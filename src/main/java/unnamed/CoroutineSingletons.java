package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * kotlin.collections.EmptyMap (a final object) under another name: EMPTY and DEFAULT are its one
 * instance, the empty map given as no alignment lines, no JSON members and a local's default.
 */
public final class CoroutineSingletons extends AbstractMap<Object, Object> {

    public static final CoroutineSingletons EMPTY = new CoroutineSingletons();
    public static final CoroutineSingletons DEFAULT = EMPTY;

    private CoroutineSingletons() {
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
