package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** R8-merged static holder: w93.t(view) is ViewTreeLifecycleOwner.get(view); w93.W(from, to) is from until to. */
public final class w93 {

    public static LifecycleOwner t(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static kotlin.ranges.IntRange W(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }
}
