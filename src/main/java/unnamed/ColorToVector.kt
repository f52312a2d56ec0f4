package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** The to-vector half of Color.VectorConverter (a boxed Color to its Oklab AnimationVector4D), handing on to the real converter. */
object ColorToVector : (Any?) -> AnimationVector4D {
    override fun invoke(color: Any?): AnimationVector4D =
        Color.VectorConverter(ColorSpaces.Srgb).convertToVector(color as Color)
}
