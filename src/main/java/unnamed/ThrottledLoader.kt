/*
 * Serves as a layout modifier that stores each measure pass's constraints and as a size resolver
 * that reports them. size() suspends while either maximum is zero, parking its continuation in a
 * list; updateConstraints swaps in a fresh list, then resumes the parked ones. Measuring stores
 * the constraints before measuring the child, which is placed unchanged at the origin.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ThrottledLoader : SizeResolver, LayoutModifier {
  private var constraints = Constraints.fixed(0, 0)
  private var waiters: ArrayList<Continuation<Unit>> = ArrayList<Continuation<Unit>>()

  override suspend fun size(): Size {
    // Until a measure pass has delivered usable constraints, wait for it.
    if (constraints.isZero) {
      var waiter: Continuation<Unit>? = null
      try {
        suspendCancellableCoroutine<Unit> {
          waiter = it
          waiters.add(it)
        }
      } finally {
        // Runs on resume and on cancellation, so a cancelled caller leaves no continuation behind.
        waiters.remove(waiter)
      }
    }

    val current = constraints
    // An unbounded side maps to Dimension.Undefined, while maxWidth 300 gives Pixels(300).
    return Size(
      current.maxWidth.let { if (it == Constraints.Infinity) Dimension.Undefined else Dimension.Pixels(it) },
      current.maxHeight.let { if (it == Constraints.Infinity) Dimension.Undefined else Dimension.Pixels(it) }
    )
  }

  fun updateConstraints(newConstraints: Constraints) {
    constraints = newConstraints

    // Usable constraints wake everyone waiting in size().
    val newWaiters = waiters
    if (!newConstraints.isZero && newWaiters.isNotEmpty()) {
      waiters = ArrayList()
      for (i in newWaiters) i.resume(Unit)
    }
  }

  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    updateConstraints(constraints)
    val placeable = measurable.measure(constraints)
    return layout(
      placeable.width,
      placeable.height
    ) { placeable.place(0, 0) }
  }
}
