// The lazy list's state as its measure reads it: the holder of its layout info state.
package unnamed;

public class ListLayoutState {
    public final Holder holder;

    public ListLayoutState(Holder holder) {
        this.holder = holder;
    }

    /** Holds the layout info state (a LayoutInfoState). */
    public static final class Holder {
        public Object state;
    }
}
