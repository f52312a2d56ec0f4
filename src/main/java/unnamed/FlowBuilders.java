package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** androidx.compose.runtime's snapshotFlow: observe(block) is the flow of block's value across snapshots. */
public final class FlowBuilders {

    public static Observed observe(Function0<?> block) {
        return new Observed(SnapshotStateKt.snapshotFlow(block));
    }

    /**
     * The snapshot flow. Besides Flow's collect, collect(collector, continuation) lets a state
     * machine collect with its own continuation (typed Object: Kotlin reads a trailing Continuation
     * parameter as a suspend function's).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Observed implements Flow<Object> {

        private final Flow flow;

        Observed(Flow flow) {
            this.flow = flow;
        }

        @Override
        public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
            return flow.collect(collector, continuation);
        }

        public Object collect(FlowCollector collector, Object continuation) {
            return flow.collect(collector, (Continuation) continuation);
        }
    }
}
