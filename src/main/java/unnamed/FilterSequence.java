package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** kotlin.sequences' FilteringSequence: the source, whether matches are kept or dropped, and the predicate. */
public class FilterSequence {
    public final Sequence sequence;
    public final boolean expected;
    public final Function1 predicate;

    public FilterSequence(Sequence sequence, boolean expected, Function1 predicate) {
        this.sequence = sequence;
        this.expected = expected;
        this.predicate = predicate;
    }
}
