// Another name of SpacedAligned (foundation's Arrangement.SpacedAligned: space in dp, rtlMirror, alignment).
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class oi(space: Float, rtlMirror: Boolean, alignment: Function2<Int, LayoutDirection, Int>?) :
    SpacedAligned(space, rtlMirror, alignment)
