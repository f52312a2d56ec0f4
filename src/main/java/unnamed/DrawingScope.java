// ui-graphics' DrawScope with its draw context as a CanvasContext.
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface DrawingScope extends DrawScope {
    default CanvasContext drawContext() {
        return new CanvasContext(getDrawContext());
    }
}
