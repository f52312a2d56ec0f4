// Segments (the slot-table writer) under R8's names: b the groups, c the slots, i/j the slot range, n the insert depth.
package unnamed;

public abstract class is4 extends Segments {

    public int[] b;
    public Object[] c;
    public int i;
    public int j;
    public int n;

    public final int c(cp1 anchor) {
        return anchorIndex(anchor);
    }

    public final int r(int index) {
        return groupIndexToAddress(index);
    }

    /** The index in c of the first slot of the group at address. */
    public abstract int h(int address, int[] groups);

    /** Opens room for size slots in the group. */
    public abstract void x(int size, int group);
}
