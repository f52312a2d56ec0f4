/*
 * Static calls from Java into kotlin.sequences.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences' asSequence and toList under a holder name. */
public final class SequenceHelpers {

    private SequenceHelpers() {
    }

    public static Sequence asSequence(Iterator iterator) {
        // The sequence reads this iterator, so it can be iterated only once.
        return SequencesKt.asSequence(iterator);
    }

    public static List toList(Sequence sequence) {
        // Walks the whole sequence at once into a new list.
        return SequencesKt.toList(sequence);
    }
}
