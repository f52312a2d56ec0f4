package unnamed;

import kotlin.sequences.Sequence;

/** kotlin.sequences.Sequence under another name. */
public interface ItemSequence extends Sequence {
}
