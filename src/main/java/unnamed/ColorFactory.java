package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import kotlinx.coroutines.CoroutineScope;

/**
 * R8-merged static holder: Color(red, green, blue, alpha, colorSpace) (a packed colour), and the memory
 * screens' message (the memory kinds of ShowAction).
 */
public final class ColorFactory {

    private ColorFactory() {
    }

    public static long create(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(red, green, blue, alpha, colorSpace);
    }

    /** Shows message in the snackbar (ActionRunner.run). */
    public static void create(CoroutineScope scope, SnackbarHostState sink, Context context, Resources resources, String message) {
        ActionRunner.run(scope, sink, context, resources, message);
    }
}
