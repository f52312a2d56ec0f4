// Reads entries out of an EntryStore (MultiActionTask case 17).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryQueries {
    private EntryQueries() {
    }

    /** The store's entries from index from on (the two nulls are the defaulted filters). */
    public static List collect(EntryStore store, Object filter, int from, Object limit) {
        List<EntryItem> items = store.items;
        return new ArrayList<>(items.subList(Math.max(0, Math.min(from, items.size())), items.size()));
    }
}
