// Resolves an item's key against the current items (MultiActionTask case 8).
package unnamed;

import java.util.List;

public interface SourceDelegate {
    Object resolve(Object key, List items);
}
