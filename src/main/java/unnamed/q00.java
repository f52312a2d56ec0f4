// R8-merged static holder: w is the context's frame clock (FrameClocks).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class q00 {

    private q00() {
    }

    public static FrameClocks.Clock w(CoroutineContext context) {
        return FrameClocks.from(context);
    }

    /** The app's icon by name (ListUtils.icon): name, description, modifier, size, tint, composer, changed, defaults. */
    public static void c(String name, String contentDescription, androidx.compose.ui.Modifier modifier, float size, long tint,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ListUtils.icon(name, contentDescription, modifier, size, tint, composer, changed, defaults);
    }
}
