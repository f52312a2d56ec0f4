package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines.flow.Flow under its shrunk name, whose collect is a. Kotlin reads a(collector,
 * Continuation) as the suspend a(collector); a(collector, Object) lets a state machine pass its own
 * continuation.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface yj1 extends Flow<Object> {

    default Object a(FlowCollector collector, Continuation continuation) {
        return collect(collector, continuation);
    }

    default Object a(FlowCollector collector, Object continuation) {
        return collect(collector, (Continuation) continuation);
    }
}
