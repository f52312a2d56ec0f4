/*
 * Singleton operation whose execute ignores its query, segments, cursor and context and only calls
 * end on the sink, declaring no int or object arguments.
 */
package unnamed;

public final class EndStrategy extends SegmentCounter {
    public static final EndStrategy INSTANCE = new EndStrategy(0, 0, 3);

    @Override // unnamed.SegmentCounter
    public final void execute(Query args, Sink sink, Segments segments, Cursor cursor, Context context) {
        sink.end();
    }

    public EndStrategy(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }
}
