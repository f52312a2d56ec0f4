// One collected entry: its index, its content and the group it continues (MultiActionTask case 17).
package unnamed;

public final class EntryItem {
    public final Object index;
    public final Object info;
    public final Integer groupId;

    public EntryItem(Object index, Object info, Integer groupId) {
        this.index = index;
        this.info = info;
        this.groupId = groupId;
    }
}
