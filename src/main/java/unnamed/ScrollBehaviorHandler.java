// Merged graphics-layer block: kind 0 sets a top bar title's alpha from its alpha function.
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;

public final class ScrollBehaviorHandler implements SuspendFunction {
    public final ComposeAction alpha;
    public final byte kind;

    public ScrollBehaviorHandler(ComposeAction alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((GraphicsLayerScope) layer).setAlpha(((Number) this.alpha.invoke()).floatValue());
        return Unit.INSTANCE;
    }
}
