package unnamed;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge below API 30: the content may reach into the short edges' cutout. */
public class n81 implements l81 {

    @Override
    public void a(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
