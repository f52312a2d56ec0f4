// The outcomes of waiting on a long press (foundation's LongPressResult, internal there): all pointers up, a deep press, or canceled.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** Every pointer came up; change is the first one's last change. */
class Released(val change: PointerInputChange)

/** The press became a deep press, which counts as a long press at once. */
object Exited

/** Another handler consumed the press or it left the bounds. */
object Canceled
