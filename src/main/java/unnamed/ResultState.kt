// Compose UI's PointerEventPass under another name.
package unnamed

typealias ResultState = androidx.compose.ui.input.pointer.PointerEventPass
