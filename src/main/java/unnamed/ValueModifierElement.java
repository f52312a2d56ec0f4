/*
 * Compose modifier element that creates, or updates in place, a ValueModifierNode holding its
 * ValueHolder with valid set to true.
 */
package unnamed;

import androidx.compose.ui.Modifier;

final class ValueModifierElement extends NodeElement {

    public final ValueHolder value;

    public ValueModifierElement(ValueHolder value) {
        this.value = value;
    }

    @Override
    public final Modifier.Node create() {
        ValueModifierNode node = new ValueModifierNode((byte) 0);
        node.value = this.value;
        node.valid = true;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        ValueModifierNode valueModifierNode = (ValueModifierNode) node;
        valueModifierNode.value = this.value;
        valueModifierNode.valid = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        ValueModifierElement otherElement = (other instanceof ValueModifierElement) ? (ValueModifierElement) other : null;
        // Equality is by identity of the ValueHolder, not by its equals.
        return otherElement != null && this.value == otherElement.value;
    }

    @Override
    public final int hashCode() {
        // 31 times the value's hash plus 1231; elements equal by identity share one holder and so
        // share this hash.
        return this.value.hashCode() * 31 + 1231;
    }
}
