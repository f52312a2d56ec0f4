// Compose's scroll and drag axis under R8's name ud3 (Vertical, Horizontal).
package unnamed

typealias ud3 = androidx.compose.foundation.gestures.Orientation
