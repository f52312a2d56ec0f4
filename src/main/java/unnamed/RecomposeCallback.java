// Merged restart bodies of FeedbackComponents: selector 20 recomposes FeedbackForm, 21 CostDetails, with the same arguments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One restart body shared by two composables, so the two untyped argument fields are cast
 * according to the selector.
 */
public final class RecomposeCallback implements Function2<Object, Object, Object> {
    private final byte selector;
    private final int changed;
    private final Object first;
    private final Object second;

    public RecomposeCallback(byte selector, int changed, Object first, Object second) {
        this.selector = selector;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // Setting the low bit makes the restarted composable recompose instead of skipping. The
        // runtime's changedFlags argument is never read.
        int flags = RecomposeFlags.updateChangedFlags(changed | 1);
        // Any selector other than 20 goes to CostDetails, so a wrong selector shows up as a
        // ClassCastException on the casts.
        if (selector == 20) {
            FeedbackComponents.FeedbackForm((SuspendFunction2) first, (ComposeAction) second, (ComposerImpl) composer, flags);
        } else {
            FeedbackComponents.CostDetails((CostInfo) first, (SuspendFunction) second, (ComposerImpl) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
