// Static holder of animateColorAsState as the top bar calls it for its container colour.
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class TextStyleFactory {

    private TextStyleFactory() {
    }

    public static State create(long color, AnimationSpec spec, Composer composer, int changed) {
        return TopBarPartsKt.animateContainerColor(color, spec, composer, 0);
    }
}
