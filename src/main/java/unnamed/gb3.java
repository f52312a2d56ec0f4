/*
 * Looks up the ViewModelStoreOwner registered on a view or its ancestors, starting from any View.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** R8-merged static holder: gb3.F(view) is ViewTreeViewModelStoreOwner.get(view). */
public final class gb3 {

    public static ViewModelStoreOwner F(View view) {
        // Checks the view, then each parent up the tree; returns null when none has an owner set.
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
