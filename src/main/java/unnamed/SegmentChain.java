package unnamed;

import java.util.List;

public class SegmentChain extends Segment {
    public final List items;

    /**
     * The span runs from the first item's start to the last item's end. An empty list, or a null
     * first or last item, falls back to 0. Null items are skipped when setting parents.
     */
    public SegmentChain(TokenType owner, List list) {
        owner.getClass();
        list.getClass();
        Segment first = (Segment) JoinHelper.firstOrNull(list);
        int start = first != null ? first.start : 0;
        Segment last = (Segment) JoinHelper.lastOrNull(list);
        super(owner, start, last != null ? last.end : 0);
        this.items = list;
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
