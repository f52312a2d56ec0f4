// A tap's delayed press: after the tap timeout the press at pressPoint is emitted and kept as the pressed state (a launch block).
package unnamed

import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * [pressPoint] is the packed Offset of the pointer. A release before the timeout cancels this
 * block, so a quick tap shows no press. completion and arity are the suspend lambda's own and
 * are not read.
 */
class DelayedFlagTask(
    private val pressed: StateHolder<PressStart?>,
    private val pressPoint: Long,
    private val interactions: Payload,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(ViewConfiguration.getTapTimeout().toLong())
        val press = PressStart(Offset(pressPoint))
        interactions.emit(press)
        pressed.value = press
    }
}
