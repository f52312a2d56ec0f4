// The modifier node of a NodeModifierElement: it is listed in its Registration while attached.
package unnamed;

import androidx.compose.ui.Modifier;

public final class RegisteredNode extends Modifier.Node {
    public Registration registration;

    public RegisteredNode(Registration registration) {
        this.registration = registration;
    }

    @Override
    public void onAttach() {
        Registration current = registration;
        if (current != null && !current.nodes.contains(this)) {
            current.nodes.add(this);
        }
    }

    @Override
    public void onDetach() {
        Registration current = registration;
        if (current != null) {
            current.nodes.remove(this);
        }
    }
}
