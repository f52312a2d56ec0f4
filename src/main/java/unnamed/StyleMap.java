// The cache of Box measure policies by alignment (one map for each propagateMinConstraints value).
package unnamed;

import java.util.HashMap;

public final class StyleMap extends HashMap<Key, Style> {

    public StyleMap(int capacity) {
        super(capacity);
    }
}
