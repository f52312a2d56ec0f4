package unnamed;

import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

/** ParentDataModifierNode for the Java nodes: modifyParentData hands on to updateState. */
public interface ParentDataNode extends ParentDataModifierNode {

    Object updateState(DensityScope density, Object previous);

    @Override
    default Object modifyParentData(Density density, Object parentData) {
        return updateState(DensityScope.of(density), parentData);
    }
}
