// Merged lambdas of the dialog's rows: variant 17 describes a tool's cost for accessibility, variant 18 rates
// in a rating button's direction when it is toggled, variant 19 hands a footer's row and the chosen direction to onRate,
// variant 20 is the dialog screen's lifecycle effect (back in the foreground, the dialog catches up).
package unnamed

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.launch

class m(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val variant: Byte) : fo1 {
    override fun k(value: Any?): Any {
        when (variant.toInt()) {
            // a: the cost's description, b: the cost as shown, read out when there is no description.
            17 -> (value as SemanticsPropertyReceiver).contentDescription = (a ?: b) as String
            // a: onRate (direction -> Unit), b: the button's RatingDirection; value is the toggle's new state.
            18 -> (a as fo1).k(b)
            // a: the footer's row, b: onRate ((row, direction) -> Unit), absent while the dialog cannot be rated.
            19 -> (b as jo1?)?.i(a, value)
            // a: the screen's Lifecycle, b: its DialogSession; value is the DisposableEffect's scope.
            20 -> return watchLifecycle(value as DisposableEffectScope, a as Lifecycle, b as DialogSession)
            else -> throw IllegalStateException("m: no body for variant $variant")
        }
        return Unit
    }

    /**
     * While the screen is shown: when it comes back after being stopped, the session resyncs (the stream may have
     * missed events meanwhile). The first start is the screen's load, which the load effect runs.
     */
    private fun watchLifecycle(scope: DisposableEffectScope, lifecycle: Lifecycle, session: DialogSession): Any {
        var stopped = false
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> stopped = true
                Lifecycle.Event.ON_START -> if (stopped) {
                    stopped = false
                    session.scope.launch { runCatching { session.resync() } }
                }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        return scope.onDispose { lifecycle.removeObserver(observer) }
    }
}
