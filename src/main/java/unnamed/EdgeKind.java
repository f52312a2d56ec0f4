package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

/** The boundaries a selection snaps to: LINE is Compose's paragraph adjustment (StateSet.GLOBAL the word one). */
public final class EdgeKind {
    private EdgeKind() {
    }

    public static final SelectionAdjustment LINE = SelectionAdjustment.Companion.getParagraph();
}
