/*
 * Inserts one slot holding a data value after a group's existing slots, then restores the table's
 * current slot range i..j so it still points at the same entries. f64 data is also registered with
 * the remember manager first.
 */
package unnamed;

public final class SlotAppendOperation extends dd3 {
    public static final SlotAppendOperation INSTANCE = new SlotAppendOperation(0, 2, 1);

    public SlotAppendOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(q70 args, fi anchor, is4 table, d64 rememberManager, ed3 errors) {
        cp1 group = (cp1) args.c(0);
        Object data = args.c(1);
        if (data instanceof f64) {
            rememberManager.j((f64) data);
        }
        // A non-zero n means an insert is in progress, and ad0.a is called with the message.
        if (table.n != 0) {
            ad0.a("Can only append a slot if not current inserting");
        }
        int i = table.i;
        int slotEnd = table.j;
        int groupIndex = table.c(group);
        int[] groups = table.b;
        // The new slot's index is found from the start of the next group, that is, just past this
        // group's last slot.
        int slotIndex = table.h(table.r(groupIndex + 1), groups);
        table.i = slotIndex;
        table.j = slotIndex;
        table.x(1, groupIndex);
        // A saved position at or after the insert point has shifted up by one. For example, saved
        // i 7 and j 9 with slotIndex 5 are restored as 8 and 10.
        if (i >= slotIndex) {
            i++;
            slotEnd++;
        }
        table.c[slotIndex] = data;
        table.i = i;
        table.j = slotEnd;
    }
}
