// ui's LocalView (the View that hosts the composition) under the name the Java callers read.
package unnamed;

import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalViewKey {

    public static final CompositionLocalKey<View> key = new LocalAlias<>(AndroidCompositionLocals_androidKt.getLocalView());

    private LocalViewKey() {
    }
}
