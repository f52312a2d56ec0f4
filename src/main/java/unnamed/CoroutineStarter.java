// Starts a sequence-builder block (a suspend SequenceScope lambda) and gives the iterator of what it yields (kotlin.sequences.iterator).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class CoroutineStarter {

    private CoroutineStarter() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Iterator start(Object block) {
        return SequencesKt.iterator((Function2) block);
    }
}
