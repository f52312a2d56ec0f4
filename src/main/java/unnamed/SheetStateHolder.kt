// A modal sheet's state (material3's SheetState, final, so wrapped) with the two actions its dialog window runs, and the sheet's expand task (SheetCoroutine).
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope

/** An action the sheet's window runs (its dismiss request, its back press). */
interface SheetAction : kotlin.jvm.functions.Function0<Any?>

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetStateHolder(@JvmField val state: SheetState) {
    @JvmField var primaryAction: SheetAction? = null
    @JvmField var secondaryAction: SheetAction? = null

    /** Which of the sheet's positions it can take (SheetPosition's values). */
    @JvmField val anchors: Anchors = Anchors { position ->
        when (position) {
            SheetValue.Expanded -> state.hasExpandedState
            SheetValue.PartiallyExpanded -> state.hasPartiallyExpandedState
            else -> true
        }
    }

    fun interface Anchors {
        fun hasAnchor(position: Any?): Any?
    }
}

/** The sheet's suspend steps: selector 4 expands it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetCoroutine(
    private val sheetState: SheetStateHolder,
    completion: Any?,
    private val selector: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        sheetState.state.expand()
        return Unit
    }
}
