// The composition locals the dialog screen reads its lifecycle owner (dm2.a) and view-model store owner (km2.a) from.
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object dm2 {
    /** lifecycle-runtime-compose's LocalLifecycleOwner. */
    @JvmField val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

object km2 {
    /**
     * LocalViewModelStoreOwner (lifecycle-viewmodel-compose is not on the class path): the owner provided, else the
     * one set on the composition's view tree, as the library's own default finds it.
     */
    @JvmField val a: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalWithComputedDefaultOf {
        LocalView.currentValue.findViewTreeViewModelStoreOwner()
    }
}
