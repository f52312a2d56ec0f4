// ChatItemsKt.RatingButton's restart block: recomposes it with the same arguments.
package unnamed;

public final class ry0 implements jo1 {

    public final RatingDirection direction;
    public final boolean selected;
    public final fo1 onRate;
    public final int changed;

    public ry0(RatingDirection direction, boolean selected, fo1 onRate, int changed) {
        this.direction = direction;
        this.selected = selected;
        this.onRate = onRate;
        this.changed = changed;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The flags saved from the first call are reused, with bit 0 set by changed | 1.
        ChatItemsKt.RatingButton(direction, selected, onRate, (ip1) composer, LoadPredicates.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
