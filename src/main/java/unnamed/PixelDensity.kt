package unnamed

/** androidx.compose.ui.unit.Density under another name. */
typealias PixelDensity = androidx.compose.ui.unit.Density
