// One item of the floating text toolbar's menu; id is its key (Equality.CUT, COPY, PASTE, SELECT_ALL, AUTOFILL for the standard actions).
package unnamed;

public abstract class TextActionItem {
    public final Object id;

    protected TextActionItem(Object id) {
        this.id = id;
    }
}
