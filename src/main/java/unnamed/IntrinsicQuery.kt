// A measurable answering an intrinsic-size query: ui's DefaultIntrinsicMeasurable (measure gives a
// placeable of the asked min or max intrinsic width or height).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.Measurable

/** kind is R8's class tag (2 for the intrinsic query); it changes nothing. */
class IntrinsicQuery(
    measurable: Measurable,
    minMax: IntrinsicMinMax,
    widthHeight: IntrinsicWidthHeight,
    @JvmField val kind: Byte,
) : Measurable by DefaultIntrinsicMeasurable(measurable, minMax, widthHeight)
