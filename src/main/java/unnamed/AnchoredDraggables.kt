// foundation's anchored-drag types under their shrunk names: q6 the state, p6 the drag scope, up0 the anchors, kk5 the snap spec; j/g read the state's offset, f is anchors.positionOf.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.FloatState

typealias q6 = AnchoredDraggableState<Any?>
typealias p6 = AnchoredDragScope
typealias up0 = DraggableAnchors<Any?>
typealias kk5 = AnimationSpec<Float>

/** The state's offset (NaN before the anchors are set) as a FloatState. */
val AnchoredDraggableState<*>.j: FloatState
    get() = object : FloatState {
        override val floatValue: Float
            get() = this@j.offset
    }

/** FloatState.floatValue. */
fun FloatState.g(): Float = floatValue

/** DraggableAnchors.positionOf(value): NaN where value has no anchor. */
fun DraggableAnchors<Any?>.f(value: Any?): Float = positionOf(value)
