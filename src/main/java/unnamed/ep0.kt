// animation-core's Easing under its shrunk name.
package unnamed

typealias ep0 = androidx.compose.animation.core.Easing
