// The dialog screen's snackbar slot: material3's SnackbarHost showing the screen's messages (variant 0).
package unnamed

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class gz0(@JvmField val a: SnackbarHostState, @JvmField val variant: Int) : jo1 {
    private val content: @Composable () -> Unit = { SnackbarHost(a) }

    @Suppress("UNCHECKED_CAST")
    override fun i(first: Any?, second: Any?): Any {
        (content as (Composer, Int) -> Unit).invoke(first as Composer, second as Int)
        return Unit
    }
}
