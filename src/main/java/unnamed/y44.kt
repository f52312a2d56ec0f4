// ui-geometry's Rect under its shrunk name: y44.e is Rect.Zero, i() its top-left corner, h() its size.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias y44 = Rect

val Rect.Companion.e: Rect get() = Rect.Zero

fun Rect.i(): Offset = topLeft

fun Rect.h(): Size = size
