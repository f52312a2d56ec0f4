// Gives the entries after a group and whether more exist (MultiActionTask case 17).
package unnamed;

import java.util.List;

public interface EntrySource {
    List entriesAfter(Integer groupId);

    boolean hasMore();
}
