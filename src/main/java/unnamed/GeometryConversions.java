// Compose geometry to the framework's (RectHelper_androidKt): toRectF gives a Rect as android.graphics.RectF.
package unnamed;

import android.graphics.RectF;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class GeometryConversions {

    private GeometryConversions() {
    }

    public static RectF toRectF(Rect rect) {
        return RectHelper_androidKt.toAndroidRectF(rect);
    }
}
