// animation-core's Animatable of a Float under another name.
package unnamed

typealias AnimatableValue = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
