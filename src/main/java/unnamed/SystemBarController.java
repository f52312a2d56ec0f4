// Reads and watches a window's system bars: whether they are light, their colours, and a view's insets listener (MultiActionTask cases 18 and 19).
package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;
import java.util.ArrayList;

public class SystemBarController {

    /** Whether the window's status bar draws dark icons (a light bar). */
    public static boolean isLightBars(Window window) {
        return new WindowInsetsControllerCompat(window, window.getDecorView()).isAppearanceLightStatusBars();
    }

    /** The status and navigation bar colours of the owner's window, or null when it has none. */
    public ArrayList colorsFor(Object owner) {
        if (!(owner instanceof Window)) {
            return null;
        }
        Window window = (Window) owner;
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(window.getStatusBarColor());
        colors.add(window.getNavigationBarColor());
        return colors;
    }

    /** Sets the view's insets listener; with request, asks for the insets to be applied again. */
    public void addListener(View view, InsetsListener listener, boolean request) {
        view.setOnApplyWindowInsetsListener(listener);
        if (request) {
            view.requestApplyInsets();
        }
    }
}
