// Gives the current items (MultiActionTask case 8).
package unnamed;

import java.util.List;

public interface ItemListProvider {
    List getItems();
}
