// foundation's AnchoredDraggableState (of any anchor value) under another name, with the reads SnapAnimation makes.
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import java.lang.reflect.Method

typealias AnchorState = AnchoredDraggableState<Any?>

/** requireOffset(): the offset, which must have been set. */
fun AnchoredDraggableState<Any?>.offset(): Float = requireOffset()

/** The state's anchors. */
fun AnchoredDraggableState<Any?>.anchors(): DraggableAnchors<Any?> = anchors

private val confirmValueChangeGetter: Method by lazy {
    AnchoredDraggableState::class.java.getMethod("getConfirmValueChange\$foundation_release")
}

/** Whether the state accepts moving to value (its confirmValueChange, which foundation keeps internal). */
@Suppress("UNCHECKED_CAST")
fun AnchoredDraggableState<Any?>.confirmChange(value: Any?): Boolean =
    (confirmValueChangeGetter.invoke(this) as (Any?) -> Boolean)(value)
