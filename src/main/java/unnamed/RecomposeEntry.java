// Merged restart bodies of FeedbackComponents: selector 3 recomposes ReasonsList, 4 ItemSummary, with the same arguments.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Four untyped arguments cover both composables. ItemSummary uses all four and ReasonsList the
 * same four, cast to different types for each selector.
 */
public final class RecomposeEntry implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;
    private final byte selector;

    public RecomposeEntry(Object first, Object second, Object third, Object fourth, int changed, byte selector) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.selector = selector;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The saved flags with the low bit set force the restarted group to recompose. The
        // runtime's changedFlags argument is ignored.
        int flags = RecomposeFlags.updateChangedFlags(changed | 1);
        // Only selector 3 picks ReasonsList. Any other value falls through to ItemSummary.
        if (selector == 3) {
            FeedbackComponents.ReasonsList((List) first, (ReasonSource) second, (String) third, (ComposeAction) fourth,
                    (ComposerImpl) composer, flags);
        } else {
            // The composer has to be a ComposerImpl, and the fields have to match this selector's
            // types, or the casts throw.
            FeedbackComponents.ItemSummary((DialogRatingDto) first, (ItemModifier) second, (ComposeAction) third,
                    (ComposeAction) fourth, (ComposerImpl) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
