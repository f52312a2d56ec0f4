package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A ComposeUiNode.Companion setter (SetModifier, SetMeasurePolicy, ...): (node, value) -> Unit; ob0 is the one class of them. */
public interface NodeSetter extends Function2<Object, Object, Unit> {
}
