// ui's LocalView, whose value in a composition is the AndroidComposeView (the Owner), as CompositionLocalGetter reads it.
package unnamed;

import android.view.View;

public final class PlatformLocals {

    public static final CompositionLocalKey<View> localView = LocalViewKey.key;

    private PlatformLocals() {
    }
}
