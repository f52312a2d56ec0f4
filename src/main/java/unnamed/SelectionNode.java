// The node of a SelectionElement: a Modifier.Node that keeps the element's selection state and whether it is enabled.
package unnamed;

import androidx.compose.ui.Modifier;

public final class SelectionNode extends Modifier.Node {
    public SelectionState state;
    public boolean enabled;
}
