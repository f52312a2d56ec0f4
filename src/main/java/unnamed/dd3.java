// SegmentCounter (a change-list operation) under R8's name dd3, whose body is a(...).
package unnamed;

public abstract class dd3 extends SegmentCounter {

    /** The number of int arguments (intCount), as the operation stack reads it. */
    public final int a;

    public dd3(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
        this.a = intCount;
    }

    public abstract void a(q70 args, fi applier, is4 table, d64 rememberManager, ed3 errors);

    @Override
    public final void execute(Query args, Sink sink, Segments segments, Cursor cursor, Context context) {
        a((q70) args, (fi) sink, (is4) segments, (d64) cursor, (ed3) context);
    }
}
