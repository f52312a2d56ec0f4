/*
 * A modifier element that attaches a RegisteredNode to a Registration's nodes collection. create
 * builds a node bound to the element's registration, and update moves an existing node between
 * registrations. equals compares registrations, so two elements with equal registrations are
 * equal.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * On update, moves the node from its previous registration to this element's one.
 */
final class NodeModifierElement extends NodeElement {
    public final Registration registration;

    public NodeModifierElement(Registration registration) {
        this.registration = registration;
    }

    @Override
    public final Modifier.Node create() {
        return new RegisteredNode(registration);
    }

    @Override
    public final void update(Modifier.Node node) {
        RegisteredNode registeredNode = (RegisteredNode) node;
        // Removal happens before the add, so updating a node with the registration it already has
        // still leaves it in that collection.
        Registration previous = registeredNode.registration;
        if (previous != null) {
            previous.nodes.remove(registeredNode);
        }
        Registration registration = this.registration;
        if (registration != null) {
            registration.nodes.add(registeredNode);
        }
        // A null registration leaves the node out of every collection, with its field cleared to
        // null.
        registeredNode.registration = registration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NodeModifierElement) {
                Registration other = ((NodeModifierElement) o).registration;
                if (Checks.areEqual(this.registration, other)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return registration.hashCode();
    }
}
