// androidx.compose.animation.core.Animatable of a Float under another name.
package unnamed

typealias FloatAnimator = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
