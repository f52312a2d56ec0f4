// ui's Dp under another name.
package unnamed

typealias DpValue = androidx.compose.ui.unit.Dp
