// The parts of a modal bottom sheet's content (BottomSheetContent) that need Kotlin: its dismiss action, its
// accessibility actions, its drag handle box and the sizes its anchors are computed from.
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** The sheet's hide animation, then onDismiss once the sheet is no longer visible. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissAction(val sheetState: SheetState, val onDismiss: ComposeAction, val scope: TaskScope) : ComposeAction {
    override fun invoke(): Any? {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) onDismiss.invoke()
        }
        return Unit
    }
}

/**
 * The drag handle's accessibility actions: dismiss (when the sheet may be dismissed), and expand from the
 * partially expanded position or collapse to it from the expanded one.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetSemantics(
    val dismissible: Boolean,
    val sheetState: SheetState,
    val dismissLabel: String,
    val expandLabel: String,
    val collapseLabel: String,
    val onDismiss: ComposeAction,
    val scope: TaskScope,
) : Lambda1 {
    override fun apply(arg: Any?): Any? {
        val receiver = arg as SemanticsPropertyReceiver
        if (dismissible) {
            receiver.dismiss(dismissLabel) {
                SheetDismissAction(sheetState, onDismiss, scope).invoke()
                true
            }
        }
        if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
            receiver.expand(expandLabel) {
                scope.launch { sheetState.expand() }
                true
            }
        } else if (sheetState.hasPartiallyExpandedState) {
            receiver.collapse(collapseLabel) {
                scope.launch { sheetState.partialExpand() }
                true
            }
        }
        return Unit
    }
}

/** The sheet's least height (its peek height, in dp). */
class PeekHeightElement(val peekHeight: Float) : ModifierChain.Ref(Modifier.requiredHeightIn(min = peekHeight.dp))

/** The drag handle, centred across the sheet's width; the handle is drawn in the box's scope. */
@Composable
fun SheetDragHandle(modifier: Modifier, handle: @Composable BoxScope.() -> Unit) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) { handle() }
}

/** A measured size's height (IntSize, boxed). */
fun heightOf(size: Any): Int = (size as IntSize).height

/** The constraints' largest height (Constraints, boxed). */
fun maxHeightOf(constraints: Any): Int = (constraints as Constraints).maxHeight
