// Library classes under the shrunk names the dialog screen's Kotlin code uses them by.
package unnamed

import androidx.compose.ui.graphics.AndroidPaint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/** ui-graphics' AndroidPaint (a Paint over android.graphics.Paint). */
typealias oa = AndroidPaint

/** lifecycle's LifecycleOwner. */
typealias zi2 = LifecycleOwner

/** lifecycle's ViewModelStoreOwner. */
typealias wu5 = ViewModelStoreOwner
