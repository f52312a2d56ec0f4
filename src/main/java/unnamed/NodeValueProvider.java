/*
 * No-argument action whose id chooses between two results: the owner's stored value, or the focus
 * bounds of the owner's focus node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

public final class NodeValueProvider implements ComposeAction {
   public final byte $id;
   public final NodeOwner delegate;

   public NodeValueProvider(NodeOwner delegate, byte id) {
      this.$id = id;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke() {
      byte id = this.$id;
      NodeOwner owner = this.delegate;
      switch (id) {
         case 0:
            return owner.value;
         default:
            FocusNode focusNode = owner.focusNode;
            // Returns null when the node is detached or its focus is inactive. A directly focused
            // node reports its own bounds. Otherwise the active focused node's bounds are taken in
            // this node's coordinates, or null if there is no active node.
            boolean attached = ((Modifier.Node)focusNode).getNode().isAttached();
            Rect bounds = null;
            if (attached) {
               FocusStateInfo state = focusNode.focusState();
               if (state.isActive()) {
                  if (state.isDirect()) {
                     bounds = focusNode.boundsIn(null);
                  } else {
                     FocusNode activeNode = ((FocusOwnerImpl)ComposeInternal.requireOwner(focusNode).getFocusOwner()).activeNode();
                     if (activeNode != null) {
                        bounds = activeNode.boundsIn(ComposeInternal.coordinatesOf(focusNode));
                     }
                  }
               }
            }

            return bounds;
      }
   }
}
