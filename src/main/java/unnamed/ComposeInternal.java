package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.Owner;

/** R8-merged static holder of Compose UI helpers: padding (as Modifiers and v06) and a node's owner. */
public final class ComposeInternal {

    private ComposeInternal() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return v06.A(modifier, all);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return v06.C(modifier, horizontal, vertical, mask);
    }

    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return v06.E(modifier, start, top, end, bottom, mask);
    }

    public static Modifier paddingValues(Modifier modifier, PaddingValues padding) {
        return Modifiers.paddedBy(modifier, padding);
    }

    /** node.requireOwner(): the Owner (the AndroidComposeView) the node is attached to. */
    public static Owner requireOwner(DelegatableNode node) {
        return DelegatableNodeKt.requireOwner(node);
    }

    /** node.requireLayoutCoordinates(): the coordinates of the layout the node is attached to. */
    public static androidx.compose.ui.layout.LayoutCoordinates coordinatesOf(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutCoordinates(node);
    }

    /** The value as given: the conversion of ComposeSupplier's kinds 1 to 12. */
    public static Object convert(Object value) {
        return value;
    }

    /** Offset minus, packed: a - b. */
    public static long U(long a, long b) {
        return Offsets.minus(a, b);
    }
}
