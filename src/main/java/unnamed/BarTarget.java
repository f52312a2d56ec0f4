// The window whose system bars are styled and its owner (MultiActionTask case 18).
package unnamed;

import android.view.Window;

public final class BarTarget {
    public final Window window;
    public final Object owner;

    public BarTarget(Window window, Object owner) {
        this.window = window;
        this.owner = owner;
    }
}
