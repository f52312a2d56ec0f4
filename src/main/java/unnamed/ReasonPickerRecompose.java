// The restart body of FeedbackComponents.ReasonPicker: composes it again with the same arguments.
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps ReasonPicker's arguments so the runtime can call it again when its scope is invalidated.
 */
public final class ReasonPickerRecompose implements Function2<Object, Object, Object> {
    private final ToolTiming timing;
    private final List selectedReasons;
    private final CostInfo costInfo;
    private final String label;
    private final SuspendFunction onSelect;
    private final ComposeAction onDismiss;
    /**
     * The caller's changed flags from the first composition, reused on every restart.
     */
    private final int changed;

    public ReasonPickerRecompose(ToolTiming timing, List selectedReasons, CostInfo costInfo, String label,
            SuspendFunction onSelect, ComposeAction onDismiss, int changed) {
        this.timing = timing;
        this.selectedReasons = selectedReasons;
        this.costInfo = costInfo;
        this.label = label;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * The changedFlags argument passed in by the runtime is ignored, and the saved flags are used
     * instead.
     */
    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // Setting the low bit of changed tells the restarted call to recompose rather than skip.
        // The composer must be a ComposerImpl, or the cast throws.
        FeedbackComponents.ReasonPicker(timing, selectedReasons, costInfo, label, onSelect, onDismiss,
                (ComposerImpl) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
