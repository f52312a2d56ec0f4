// animation-core's CubicBezierEasing under another name.
package unnamed

typealias CubicCurveEasing = androidx.compose.animation.core.CubicBezierEasing
