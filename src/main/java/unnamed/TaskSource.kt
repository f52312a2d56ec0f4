// material3's SheetState for the merged sheet tasks: its suspending moves are called with the task's frame as the continuation.
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A TaskSource wraps exactly one SheetState. Both swipeState and the four move methods act on that
 * same sheet, so reading or moving through any of them affects all the others.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TaskSource(private val sheet: SheetState) {

    /** The sheet's settled value, read as a State. */
    class SwipeState internal constructor(sheet: SheetState) {
        /**
         * The when covers each of the three SheetValue cases and maps each one to the PanelValue
         * of the same name. For example, a sheet resting at PartiallyExpanded reads as
         * PanelValue.PartiallyExpanded.
         */
        val currentValue: State<PanelValue> = derivedStateOf {
            when (sheet.currentValue) {
                SheetValue.Hidden -> PanelValue.Hidden
                SheetValue.Expanded -> PanelValue.Expanded
                SheetValue.PartiallyExpanded -> PanelValue.PartiallyExpanded
            }
        }
    }

    /**
     * This field is created once per TaskSource and reads the sheet passed to the constructor.
     */
    val swipeState = SwipeState(sheet)

    /**
     * startCoroutineUninterceptedOrReturn runs the move at once on the caller's thread, without
     * dispatching. If the move suspends, it returns COROUTINE_SUSPENDED and the result later
     * reaches the continuation. Otherwise it returns the lambda's result directly.
     */
    fun partialExpand(continuation: Continuation<Any?>): Any? =
        suspend { sheet.partialExpand() }.startCoroutineUninterceptedOrReturn(continuation)

    fun expand(continuation: Continuation<Any?>): Any? =
        suspend { sheet.expand() }.startCoroutineUninterceptedOrReturn(continuation)

    fun show(continuation: Continuation<Any?>): Any? =
        suspend { sheet.show() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * This follows the same suspend-or-return pattern as the other three moves.
     */
    fun hide(continuation: Continuation<Any?>): Any? =
        suspend { sheet.hide() }.startCoroutineUninterceptedOrReturn(continuation)
}
