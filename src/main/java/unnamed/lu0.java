// ChatItemsKt.MessageFooter's restart block (kind 1): recomposes it with the same arguments.
package unnamed;

/**
 * Compose calls i on this block when the footer must recompose, and i calls MessageFooter again
 * with the captured arguments.
 */
public final class lu0 implements jo1 {

    public final MessageItem item;
    public final String locale;
    public final MessageRating rating;
    public final un1 onCostClick;
    public final fo1 onRate;
    public final fo1 onCopy;
    public final un1 onSecondaryAction;
    public final Boolean toggled;
    public final un1 onToggle;
    /**
     * The caller's changed bits; i sets bit 0 before the call, so 6 becomes 7.
     */
    public final int changed;
    public final byte kind;

    public lu0(MessageItem item, String locale, MessageRating rating, un1 onCostClick, fo1 onRate, fo1 onCopy,
            un1 onSecondaryAction, Boolean toggled, un1 onToggle, int changed, byte kind) {
        this.item = item;
        this.locale = locale;
        this.rating = rating;
        this.onCostClick = onCostClick;
        this.onRate = onRate;
        this.onCopy = onCopy;
        this.onSecondaryAction = onSecondaryAction;
        this.toggled = toggled;
        this.onToggle = onToggle;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object i(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ChatItemsKt.MessageFooter(item, locale, rating, onCostClick, onRate, onCopy, onSecondaryAction, toggled, onToggle,
                (ip1) composer, LoadPredicates.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
