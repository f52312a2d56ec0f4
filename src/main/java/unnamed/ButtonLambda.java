/*
 * Composable lambda that forwards its captured label, icon, two actions and tint to
 * ButtonComposables.actionButton, together with the ip1 taken from first.
 */
package unnamed;

public final class ButtonLambda implements SuspendFunction2 {
    public final String label;
    public final ButtonIcon icon;
    public final ComposeAction primaryAction;
    public final ComposeAction secondaryAction;
    public final long tint;
    public final int changedFlags;

    public ButtonLambda(String label, ButtonIcon icon, ComposeAction primaryAction, ComposeAction secondaryAction, long tint, int changedFlags) {
        this.label = label;
        this.icon = icon;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ip1 composer = (ip1) first;
        ((Integer) second).intValue();
        // The Integer argument is unboxed but unused. The flags passed on are changedFlags with
        // bit 0 set, run through LoadPredicates.updateFlags.
        ButtonComposables.actionButton(this.label, this.icon, this.primaryAction, this.secondaryAction, this.tint, composer, LoadPredicates.updateFlags(this.changedFlags | 1));
        return xm5.a;
    }
}
