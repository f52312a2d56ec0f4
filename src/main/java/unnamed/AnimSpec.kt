package unnamed

/** androidx.compose.animation.core.AnimationSpec of a Float (the scale animation's spec) under another name. */
typealias AnimSpec = androidx.compose.animation.core.AnimationSpec<Float>
