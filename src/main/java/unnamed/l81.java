package unnamed;

import android.view.Window;

/** androidx.activity's edge-to-edge implementation for an API level; a adjusts the display cutout mode. */
public interface l81 {

    void a(Window window);
}
