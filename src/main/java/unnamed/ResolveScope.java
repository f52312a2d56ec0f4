package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionLayout;

/**
 * Compose's SelectionLayout as EdgeResolver reads it: the start and end selectables, the cross status (direction),
 * whether the start handle moves (isForward) and the previous selection (lastEdge).
 */
public interface ResolveScope extends SelectionLayout {

    default Info startLayout() {
        return new Info(getStartInfo());
    }

    default Info endLayout() {
        return new Info(getEndInfo());
    }

    default CrossStatus direction() {
        return getCrossStatus();
    }

    default boolean isForward() {
        return isStartHandle();
    }

    default ResolvedEdge lastEdge() {
        Selection previous = getPreviousSelection();
        return previous == null ? null : ResolvedEdge.of(previous);
    }

    /** A selectable of the layout (SelectableInfo, a final class): anchor and edge are its raw start and end handle offsets. */
    final class Info {
        public final SelectableInfo info;
        public final int anchor;
        public final int edge;

        public Info(SelectableInfo info) {
            this.info = info;
            this.anchor = info.getRawStartHandleOffset();
            this.edge = info.getRawEndHandleOffset();
        }

        /** SelectableInfo.anchorForOffset(offset). */
        public EdgePoint pointAt(int offset) {
            return new EdgePoint(info.anchorForOffset(offset));
        }
    }
}
