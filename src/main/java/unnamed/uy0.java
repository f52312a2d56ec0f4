// ChatItemsKt.MessageText's restart block: recomposes it with the same arguments.
package unnamed;

/**
 * Holds the arguments of one MessageText call so that i can replay it unchanged.
 */
public final class uy0 implements jo1 {

    public final int variant;
    public final int changed;
    public final int defaults;
    public final String text;
    public final boolean alternate;

    public uy0(int variant, int changed, int defaults, String text, boolean alternate) {
        this.variant = variant;
        this.changed = changed;
        this.defaults = defaults;
        this.text = text;
        this.alternate = alternate;
    }

    /**
     * getClass on the cast throws if changedArg is null or not an Integer; its value is otherwise
     * unused.
     */
    @Override
    public Object i(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Arguments go in MessageText's order, not the constructor's; changed | 1 sets bit 0
        // before updateChangedFlags, so a stored 4 goes in as 5.
        ChatItemsKt.MessageText(text, variant, alternate, (ip1) composer,
                LoadPredicates.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
