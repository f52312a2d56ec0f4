// A separator between groups of the floating text toolbar's menu.
package unnamed;

public final class ActionSeparator extends TextActionItem {
    public ActionSeparator(Object id) {
        super(id);
    }
}
