// Merged lambda class: selectors 0 and 1 make the option they were built with the state's value (the first and the
// second entry of a two-option menu).
package unnamed;

import kotlin.Unit;

public final class SelectOptionAction implements un1 {

    private final ValueHolder option;
    private final f13 state;
    private final byte selector;

    public SelectOptionAction(ValueHolder option, f13 state, byte selector) {
        this.option = option;
        this.state = state;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object b() {
        state.setValue(option);
        return Unit.INSTANCE;
    }
}
