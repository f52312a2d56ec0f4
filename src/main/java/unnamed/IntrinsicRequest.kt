// The measure scope of an intrinsic-size query: ui's IntrinsicsMeasureScope over a node's scope.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.LayoutDirection

class IntrinsicRequest(scope: IntrinsicMeasureScope, layoutDirection: LayoutDirection) :
    MeasureScope by IntrinsicsMeasureScope(scope, layoutDirection)
