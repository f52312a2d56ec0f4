/*
 * Segment built from a list of child segments. Its span comes from startOf and endOf applied to
 * the list, and the constructor makes itself the parent of each non-null item.
 */
package unnamed;

import java.util.List;

public class SegmentChain extends Segment {
    public final List items;

    public SegmentChain(TokenType owner, List list) {
        super(owner, startOf(list), endOf(list));
        owner.getClass();
        list.getClass();
        this.items = list;
        // Null entries are allowed and skipped. The list is kept as given, not copied.
        for (Segment item : (List<Segment>) list) {
            if (item != null) {
                item.parent = this;
            }
        }
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
