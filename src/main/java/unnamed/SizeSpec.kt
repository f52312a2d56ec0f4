// Another name of SpacedAligned (foundation's Arrangement.SpacedAligned).
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class SizeSpec(space: Float, rtlMirror: Boolean, alignment: Function2<Int, LayoutDirection, Int>?) :
    SpacedAligned(space, rtlMirror, alignment)
