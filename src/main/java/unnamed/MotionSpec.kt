// androidx.compose.animation.core.AnimationSpec of a Float under another name.
package unnamed

typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
