package unnamed

import androidx.compose.ui.unit.Constraints

/**
 * Constraints(minWidth, maxWidth, minHeight, maxHeight) called with Kotlin's default-argument mask
 * (bit 0 minWidth = 0, bit 1 maxWidth = Infinity, bit 2 minHeight = 0, bit 3 maxHeight = Infinity):
 * the packed constraints.
 */
object ConstraintsKt {
    @Suppress("INVISIBLE_REFERENCE")
    @JvmStatic fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        Constraints(
            if (mask and 1 != 0) 0 else minWidth,
            if (mask and 2 != 0) Constraints.Infinity else maxWidth,
            if (mask and 4 != 0) 0 else minHeight,
            if (mask and 8 != 0) Constraints.Infinity else maxHeight
        ).value
}
