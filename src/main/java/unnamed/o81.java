package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Edge-to-edge from API 30: the content may reach into every cutout. */
public class o81 extends n81 {

    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
