// ui's FocusState with the two questions NodeValueProvider asks: focus anywhere in the node, or on it directly.
package unnamed;

import androidx.compose.ui.focus.FocusState;

public interface FocusStateInfo extends FocusState {
    boolean isActive();

    boolean isDirect();
}
