package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

/** androidx.core.view.WindowInsetsCompat under its R8 name: c(insets, view) is toWindowInsetsCompat. */
public class mx5 extends WindowInsetsCompat {

    public mx5(WindowInsetsCompat insets) {
        super(insets);
    }

    public static mx5 c(WindowInsets insets, View view) {
        return new mx5(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
