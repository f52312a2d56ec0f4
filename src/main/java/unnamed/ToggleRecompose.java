// The restart body of FeedbackComponents.ToggleSection: composes it again with the same arguments.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleRecompose implements Function2<Object, Object, Object> {
    private final boolean expanded;
    private final List items;
    private final SuspendFunction onToggle;
    private final String text;
    private final SuspendFunction onTextChange;
    private final int changed;

    /**
     * Each argument is kept by reference, so items is not copied and later changes to that list
     * show in the rerun.
     */
    public ToggleRecompose(boolean expanded, List items, SuspendFunction onToggle, String text, SuspendFunction onTextChange,
            int changed) {
        this.expanded = expanded;
        this.items = items;
        this.onToggle = onToggle;
        this.text = text;
        this.onTextChange = onTextChange;
        this.changed = changed;
    }

    /**
     * Only the captured changed, with bit 0 set (for example 4 becomes 5), reaches
     * updateChangedFlags; the changedFlags argument is ignored.
     */
    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The composer must be a ComposerImpl or the cast throws.
        FeedbackComponents.ToggleSection(expanded, items, onToggle, text, onTextChange, (ComposerImpl) composer,
                RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
