package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** kotlin.collections.EmptyMap under its R8 name: t91.h, the one empty read-only map. */
public final class t91 extends AbstractMap<Object, Object> {

    public static final t91 h = new t91();

    private t91() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
