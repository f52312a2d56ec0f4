// material3's LocalContentColor under the name the callers use.
package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

public final class IconLocals {

    /** LocalContentColor. */
    public static final ProvidableCompositionLocal<Color> contentColor = ContentColorKt.getLocalContentColor();

    private IconLocals() {
    }
}
