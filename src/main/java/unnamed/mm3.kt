// Compose's PointerEventPass.
package unnamed

/**
 * Pointer events pass Initial, then Main, then Final.
 */
typealias mm3 = androidx.compose.ui.input.pointer.PointerEventPass
