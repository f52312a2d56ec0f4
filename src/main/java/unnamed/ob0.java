package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged lambda class; here in its setter form, a real ComposeUiNode.Companion setter (NodeSetters).
 * Its restart blocks of ChatItemsKt (new ob0(changed, (byte) 23 / 24)) come with that file.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ob0 implements NodeUpdater, NodeKey {

    private final Function2 setter;

    public ob0(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        setter.invoke(node, value);
        return Unit.INSTANCE;
    }
}
