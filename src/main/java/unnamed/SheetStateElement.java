// A modal bottom sheet's anchors, set from the sheet's measured height: hidden below the screen, half way
// (when the sheet is taller than half the screen and may stop there) and fully shown.
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.internal.AnchoredDraggableKt;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Builds the anchors modifier once, from the sheet state, and passes it to ModifierChain.Ref; kind
 * is kept beside the state.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SheetStateElement extends ModifierChain.Ref {
    public final SheetState sheetState;
    public final byte kind;

    public SheetStateElement(SheetState sheetState, byte kind) {
        // super() must run before any field is set, so the modifier comes from a static method
        // that takes the state as an argument.
        super(anchors(sheetState));
        this.sheetState = sheetState;
        this.kind = kind;
    }

    private static Modifier anchors(SheetState sheetState) {
        return AnchoredDraggableKt.draggableAnchors(Modifier.Companion, sheetState.getAnchoredDraggableState$material3_release(),
                Orientation.Vertical, (sheetSize, constraints) -> {
                    float fullHeight = BottomSheetPartsKt.maxHeightOf(constraints);
                    int sheetHeight = BottomSheetPartsKt.heightOf(sheetSize);
                    DraggableAnchors newAnchors = AnchoredDraggableKt.DraggableAnchors(config -> {
                        DraggableAnchorsConfig anchors = (DraggableAnchorsConfig) config;
                        anchors.at(SheetValue.Hidden, fullHeight);
                        // The half-way anchor exists only for a sheet taller than half the space,
                        // unless the state skips it. With fullHeight 2000, a 1200 sheet gets an
                        // anchor at 1000; an 800 sheet gets none.
                        if (sheetHeight > fullHeight / 2 && !sheetState.getSkipPartiallyExpanded$material3_release()) {
                            anchors.at(SheetValue.PartiallyExpanded, fullHeight / 2f);
                        }
                        // A sheet not yet measured (height 0) gets no Expanded anchor. The offset
                        // is clamped at 0, so 2000 − 1200 puts the top at 800, while a 2500 sheet
                        // sits at 0.
                        if (sheetHeight != 0) {
                            anchors.at(SheetValue.Expanded, Math.max(0f, fullHeight - sheetHeight));
                        }
                        return Unit.INSTANCE;
                    });
                    // A Hidden target stays Hidden; any other target becomes PartiallyExpanded
                    // when that anchor exists, then Expanded, and otherwise Hidden.
                    Object target = sheetState.getAnchoredDraggableState$material3_release().getTargetValue();
                    Object newTarget;
                    if (target == SheetValue.Hidden) {
                        newTarget = SheetValue.Hidden;
                    } else if (newAnchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
                        newTarget = SheetValue.PartiallyExpanded;
                    } else if (newAnchors.hasAnchorFor(SheetValue.Expanded)) {
                        newTarget = SheetValue.Expanded;
                    } else {
                        newTarget = SheetValue.Hidden;
                    }
                    // The new anchors and target go back as a pair, which draggableAnchors applies
                    // to the state's anchored-draggable state.
                    return new Pair(newAnchors, newTarget);
                });
    }
}
