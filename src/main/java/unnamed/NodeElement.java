package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/** androidx.compose.ui.node.ModifierNodeElement for the app's elements: create() builds the node, update(node) refreshes it. */
public abstract class NodeElement extends ModifierNodeElement<Modifier.Node> {
}
