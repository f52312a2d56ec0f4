package unnamed

import androidx.compose.ui.geometry.Offset

/** Offset's minus as the gesture code calls it. */
object OffsetMath {
    @JvmStatic fun subtract(a: Offset, b: Offset): Offset = a - b
}
