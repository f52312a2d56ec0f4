// ui's Android pointer icon (AndroidPointerIconType) under its shrunk name: fb(type) is PointerIcon(type), with the
// android.view.PointerIcon type codes (1000 arrow, 1002 hand, 1007 crosshair, 1008 text).
package unnamed

import androidx.compose.ui.input.pointer.PointerIcon

typealias fb = PointerIcon

fun fb(type: Int): PointerIcon = PointerIcon(type)
