// A page of collected entry items and whether more follow (MultiActionTask case 17; Request2's EntryPage is the wire page).
package unnamed;

import java.util.List;

public final class EntryItemPage {
    public final List items;
    public final boolean hasMore;

    public EntryItemPage(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
}
