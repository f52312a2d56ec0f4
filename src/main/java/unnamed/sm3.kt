// PointerId's equality (R8 kept it as a static holder).
package unnamed

import androidx.compose.ui.input.pointer.PointerId

object sm3 {
    fun a(first: PointerId, second: PointerId): Boolean = first == second
}
