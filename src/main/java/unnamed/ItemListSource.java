/*
 * A List type that additionally exposes its items through getItems.
 */
package unnamed;

import java.util.List;

public interface ItemListSource extends List {
    List getItems();
}
