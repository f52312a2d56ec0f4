/*
 * Function over a ListState whose kind selects between finding an item's index and starting a
 * scroll to a given index. Both read the current ItemsHolder from the state's provider.
 */
package unnamed;

public final class LazyListIndexFunction implements fo1 {
    public final ListState state;
    public final byte kind;

    public LazyListIndexFunction(ListState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object k(Object obj) {
        if (kind == 0) {
            Object key = obj;
            ListState listState = state;
            ItemsHolder holder = (ItemsHolder) listState.provider.get();
            int count = holder.count();
            for (int i = 0; i < count; i++) {
                Object item = holder.itemAt(i);
                // The linear scan returns the first matching position and calls the item's equals,
                // so items must be non-null; no match gives -1.
                if (item.equals(key)) {
                    return i;
                }
            }
            return -1;
        } else {
            int index = ((Integer) obj).intValue();
            ListState listState = state;
            ItemsHolder holder = (ItemsHolder) listState.provider.get();
            if (index < 0 || index >= holder.count()) {
                int count = holder.count();
                StringBuilder sb = new StringBuilder("Can't scroll to index ");
                sb.append(index);
                sb.append(", it is out of bounds [0, ");
                sb.append(count);
                sb.append(")");
                // For index 7 with 5 items the message reads "Can't scroll to index 7, it is out
                // of bounds [0, 5)".
                Checks.check(sb.toString());
            }
            // The scroll is handed to a coroutine launched in the list's scope, and TRUE is
            // returned to the caller.
            FlowUtils.launch$default(listState.getScope(), null, null, new NodeScrollCoroutine(listState, index, null), 3);
            return Boolean.TRUE;
        }
    }
}
