// animation-core's Transition under its shrunk name.
package unnamed

typealias ph5 = androidx.compose.animation.core.Transition<Any?>
