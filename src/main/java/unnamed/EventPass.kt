// ui's PointerEventPass under another name.
package unnamed

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
