// The app root's load effect (selector 0): runs the loader block and keeps what it gives in [loaded].
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class zu4(
    private val loader: jo1,
    private val loaded: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val selector: Int,
) : DialogEffect() {
    override suspend fun run(scope: CoroutineScope) {
        when (selector) {
            0 -> loaded.value = suspendCoroutineUninterceptedOrReturn<Any?> { loader.i(scope, it) }
            else -> throw IllegalArgumentException("zu4 selector $selector")
        }
    }
}
