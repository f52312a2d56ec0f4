// ui's node helpers (invalidate a layout node's measurement) that R8 gathered here with others.
package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutModifierNodeKt;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** Asks for the node to be measured again. */
    public static void invalidateMeasurement(LayoutModifierNode node) {
        LayoutModifierNodeKt.invalidateMeasurement(node);
    }

    /** Whether an animated scroll's target item is visible. */
    public static boolean isExhausted(ScrollScope scope) {
        return ScrollScope.isTargetVisible(scope);
    }

    /** Whether an animated scroll went past its target item (forward: towards later items). */
    public static boolean reachedEnd(boolean forward, ScrollScope scope) {
        return ScrollScope.isOvershot(forward, scope);
    }
}
