// Merged lambda class: selectors 7 and 8 write the value they are called with into the state (the rating's choices and comment).
package unnamed;

import kotlin.Unit;

public final class StateUpdater implements SuspendFunction {

    private final f13 state;
    private final byte selector;

    public StateUpdater(f13 state, byte selector) {
        this.state = state;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
