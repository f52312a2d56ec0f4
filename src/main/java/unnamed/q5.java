// R8-merged static holder: Alignment.Companion's values under the shrunk names (k TopStart, o Center, p CenterEnd,
// t Top, u CenterVertically, w Start, x CenterHorizontally, y End) and b0, the structural-equality mutation policy.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;

public final class q5 {

    public static final Alignment k = Alignment.Companion.getTopStart();
    public static final Alignment o = Alignment.Companion.getCenter();
    public static final Alignment p = Alignment.Companion.getCenterEnd();
    public static final yq t = new HeldVertical(Alignment.Companion.getTop());
    public static final yq u = new HeldVertical(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal w = Alignment.Companion.getStart();
    public static final Alignment.Horizontal x = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal y = Alignment.Companion.getEnd();
    public static final SnapshotMutationPolicy<Object> b0 = SnapshotStateKt.structuralEqualityPolicy();

    private q5() {
    }

    /** The theme's TextField colors, to be overridden with s65.a (the scheme is the composition's theme). */
    public static s65 k(gs2.Colors colors, androidx.compose.foundation.text.selection.TextSelectionColors selection) {
        return PromptPanel.colors(selection);
    }
}
