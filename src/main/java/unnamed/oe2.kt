package unnamed

/** androidx.compose.ui.unit.LayoutDirection under its shrunk name. */
typealias oe2 = androidx.compose.ui.unit.LayoutDirection
