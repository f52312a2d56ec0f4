// Entries kept from an offset on; trimmed by a count, sized per pending entry (MultiActionTask case 17).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryStore {
    public final List<EntryItem> items = new ArrayList<>();
    public int offset;

    /** Drops the first count entries. */
    public void trim(int count) {
        int n = Math.max(0, Math.min(count, items.size()));
        items.subList(0, n).clear();
    }

    /** How many entries the pending entry takes once written. */
    public int sizeOf(PendingEntry entry) {
        return items.size();
    }
}
