package unnamed;

import android.view.ViewGroup;

/** androidx.activity.compose: the layout params that setContent gives the ComposeView. */
public final class xa0 {

    public static final ViewGroup.LayoutParams a =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
