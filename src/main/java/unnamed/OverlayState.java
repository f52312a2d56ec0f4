// The overlay a DragGestureHandler draws: its block, scale factors, and the scope redrawn when it is dirty.
package unnamed;

import androidx.compose.runtime.RecomposeScope;

public class OverlayState {
    public boolean dirty;
    public RecomposeScope redraw;
    public DrawBlock drawBlock;
    public float factorX = 1.0f;
    public float factorY = 1.0f;
}
