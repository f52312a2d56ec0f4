// ui's FocusOwner with the active focus target node.
package unnamed;

import androidx.compose.ui.focus.FocusOwner;

public interface FocusOwnerImpl extends FocusOwner {
    FocusNode activeNode();
}
