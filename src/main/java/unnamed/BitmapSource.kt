package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.dp

/** IntrinsicMeasureScope (density, font scale, layout direction) as the app's measure scope SizedBitmapFactory extends it; dpToPx is Dp.roundToPx(). */
interface BitmapSource : IntrinsicMeasureScope {
    fun dpToPx(dp: Float): Int = dp.dp.roundToPx()
}
