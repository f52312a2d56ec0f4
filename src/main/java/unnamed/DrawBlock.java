// A block that draws into a DrawScope (the overlay's content).
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface DrawBlock {
    void draw(DrawScope scope);
}
