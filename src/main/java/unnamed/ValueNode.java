/*
 * Parent-data node that writes its strength and enabled values into a NodeData. It reuses the
 * previous object when that is a NodeData; for null or any other type it creates a new one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ValueNode extends Modifier.Node implements ParentDataNode {
   public float strength;
   public boolean enabled;

   @Override
   public final Object updateState(DensityScope density, Object previous) {
      NodeData data;
      if (previous instanceof NodeData) {
         data = (NodeData)previous;
      } else {
         data = null;
      }

      if (data == null) {
         data = new NodeData();
      }

      data.strength = this.strength;
      data.enabled = this.enabled;
      return data;
   }
}
