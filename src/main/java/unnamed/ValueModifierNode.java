// The node of a ValueModifierElement: a Modifier.Node that keeps the element's value holder.
package unnamed;

import androidx.compose.ui.Modifier;

public final class ValueModifierNode extends Modifier.Node {
    public final byte kind;
    public ValueHolder value;
    /** Set once the element has given the node its value. */
    public boolean valid;

    public ValueModifierNode(byte kind) {
        this.kind = kind;
    }
}
