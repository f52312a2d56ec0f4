// ui's RectangleShape, the default shape of a background, under the names the callers use.
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ShapeDefaults {

    /** RectangleShape, background's default shape. */
    public static final Shape DEFAULT = RectangleShapeKt.getRectangleShape();

    /** RectangleShape. */
    public static final Shape rectangle = DEFAULT;

    private ShapeDefaults() {
    }
}
