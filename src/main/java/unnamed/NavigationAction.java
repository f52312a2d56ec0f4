// Merged lambda class: selectors 0 and 1 close the project menu (its shown state goes false) and then run the menu
// item's action (0 opens the project's memory, 1 its skills).
package unnamed;

import kotlin.Unit;

public final class NavigationAction implements ComposeAction {

    private final ComposeAction action;
    private final StateHolder menuShown;
    private final byte selector;

    public NavigationAction(ComposeAction action, StateHolder menuShown, byte selector) {
        this.action = action;
        this.menuShown = menuShown;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        menuShown.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
