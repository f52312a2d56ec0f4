/*
 * A modifier element whose node is a FactoryNode wrapping one delegate that the factory creates
 * from the key. create builds a new node and attaches a fresh delegate. update replaces the
 * existing node's delegate with a newly created one. equals and hashCode both depend on the key
 * and the factory, so two elements match only when both are equal.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;

final class ModifierElement extends NodeElement {

    public final SourceKey key;

    public final NodeFactory factory;

    public ModifierElement(SourceKey key, NodeFactory factory) {
        this.key = key;
        this.factory = factory;
    }

    @Override
    public final Modifier.Node create() {
        DelegatableNode element = this.factory.create(this.key);
        FactoryNode node = new FactoryNode();
        node.delegateNode = element;
        node.addDelegate(element);
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        FactoryNode rangeNode = (FactoryNode) node;
        DelegatableNode newElement = this.factory.create(this.key);
        // The old delegate is detached before the field is overwritten; otherwise its reference
        // would be lost while it stayed attached next to the new one.
        rangeNode.removeDelegate(rangeNode.delegateNode);
        rangeNode.delegateNode = newElement;
        rangeNode.addDelegate(newElement);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierElement)) {
            return false;
        }
        ModifierElement that = (ModifierElement) other;
        if (!Equality.areEqual(this.key, that.key)) {
            return false;
        }
        if (Equality.areEqual(this.factory, that.factory)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        // This is the usual 31-multiplier combination, key hash times 31 plus factory hash, which
        // matches the two fields equals compares.
        return this.factory.hashCode() + keyHash * 31;
    }
}
