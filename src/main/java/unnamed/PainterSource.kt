// ui's Painter as the app's painter modifier reads it: intrinsicSize() gives the packed Size.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.ui.graphics.painter.Painter

abstract class PainterSource : Painter() {
    /** The intrinsic size as its packed value (Size.Unspecified when the painter has none). */
    fun intrinsicSize(): Long = intrinsicSize.packedValue
}
