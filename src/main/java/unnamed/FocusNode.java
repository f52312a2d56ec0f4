// A focus target node as NodeValueProvider reads it: its focus state and its bounds in given coordinates.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

public interface FocusNode extends DelegatableNode {
    FocusStateInfo focusState();

    /** The node's bounds in the given coordinates (its own when null). */
    Rect boundsIn(LayoutCoordinates coordinates);
}
