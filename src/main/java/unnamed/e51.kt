// ui's Dp under its shrunk name.
package unnamed

typealias e51 = androidx.compose.ui.unit.Dp
