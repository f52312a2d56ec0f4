package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences' iterator { ... } builder under a holder name: the lines a suspending block yields, pulled lazily. */
public final class SharedUtils {

    private SharedUtils() {
    }

    public static Iterator buildIterator(Function2 block) {
        return SequencesKt.iterator(block);
    }

    /** Ends groups (going up from each node group) until index lies inside the writer's current parent. */
    public static void positionToParentOf(Segments segments, Sink sink, int index) {
        while (!segments.indexInParent(index)) {
            segments.skipToGroupEnd();
            if (segments.isNode(segments.parent)) {
                sink.up();
            }
            segments.endGroup();
        }
    }
}
