// A flow that never completes (R8 name ym4); j collects it from a state machine.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface ym4 extends yj1 {

    static Object j(ym4 flow, FlowCollector collector, Object continuation) {
        return flow.a(collector, continuation);
    }
}
