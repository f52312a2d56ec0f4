/*
 * Marker interface joining the List contract with Enumerable; it declares no members.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyTypeList extends List, Enumerable {
}
