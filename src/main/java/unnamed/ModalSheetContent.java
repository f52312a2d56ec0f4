/*
 * Adapts a modal sheet call to a two-argument composable lambda. It stores the sheet's modifier,
 * state, dismiss callback, sizes, colours, shape, elevation and slots, and forwards all of them
 * with the composer on each call. The flags handed on are computed here, not taken from the
 * caller.
 */
package unnamed;

import kotlin.Unit;

public final class ModalSheetContent implements SuspendFunction2 {
    public final UiModifier modifier;
    public final SheetStateHolder sheetState;
    public final Callback onDismiss;
    public final float maxWidth;
    public final boolean enabled;
    public final ComposableContent header;
    public final SuspendFunction2 slotContent;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final ComposableContent content;

    public ModalSheetContent(UiModifier modifier, SheetStateHolder sheetState, Callback onDismiss, float maxWidth, boolean enabled, ComposableContent header, SuspendFunction2 slotContent, androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, float elevation, ComposableContent content, int flags) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.maxWidth = maxWidth;
        this.enabled = enabled;
        this.header = header;
        this.slotContent = slotContent;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The forwarded flags always come from changedFlags(1), whatever the caller passed.
        int changed = LoadPredicates.changedFlags(1);
        // Arguments must keep the callee's parameter order. The two long colours and the float
        // sizes would swap silently without a compile error.
        CollectionArrays.modalSheet(this.modifier, this.sheetState, this.onDismiss, this.maxWidth, this.enabled, this.header, this.slotContent, this.shape, this.containerColor, this.contentColor, this.elevation, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
