// Compose's CompositionLocals under a static holder's name.
package unnamed;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalKeys {

    /** LocalView: the view whose performHapticFeedback gives feedback. */
    public static final ProvidableCompositionLocal<View> feedback = AndroidCompositionLocals_androidKt.getLocalView();
}
