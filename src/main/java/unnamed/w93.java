package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** R8-merged static holder: w93.t(view) is ViewTreeLifecycleOwner.get(view). */
public final class w93 {

    public static LifecycleOwner t(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
