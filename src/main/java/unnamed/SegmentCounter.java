// One change-list operation of the composition (ints and objects it takes, an id), run against the applier and slots.
package unnamed;

public abstract class SegmentCounter {

    public final int intCount;
    public final int objectCount;
    public final int id;

    public SegmentCounter(int intCount, int objectCount, int id) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.id = id;
    }

    public abstract void execute(Query args, Sink sink, Segments segments, Cursor cursor, Context context);
}
