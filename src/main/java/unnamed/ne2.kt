// ui's LayoutCoordinates under its shrunk name; v() is whether they are attached.
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates

typealias ne2 = LayoutCoordinates

fun LayoutCoordinates.v(): Boolean = isAttached
