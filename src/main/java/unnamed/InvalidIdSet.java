// The ids of snapshots that a snapshot must not see.
package unnamed;

public final class InvalidIdSet {

    public static final InvalidIdSet EMPTY = new InvalidIdSet(new long[0]);

    private final long[] ids;

    public InvalidIdSet(long[] ids) {
        this.ids = ids;
    }

    public boolean get(long id) {
        for (long value : ids) {
            if (value == id) {
                return true;
            }
        }
        return false;
    }
}
