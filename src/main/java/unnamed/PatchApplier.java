/*
 * Holds every argument of one SurfaceSection call so that the composable can be run again later.
 * invoke takes the Composer and an Integer and uses the Integer only for a type check. It calls
 * SurfaceSection with the stored values and recomputed changed flags, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PatchApplier implements BinaryFunction {
    public final Modifier modifier;
    public final ComposableBlock headerContent;
    public final ComposableBlock footerContent;
    public final ComposableBlock hostContent;
    public final ComposableBlock actionContent;
    public final byte mode;
    public final long firstColor;
    public final long secondColor;
    public final LayoutInsets insets;
    public final ComposableBlock bodyContent;
    public final int changedFlags;
    public final short defaultFlags;

    public PatchApplier(Modifier modifier, ComposableBlock headerContent, ComposableBlock footerContent, ComposableBlock hostContent, ComposableBlock actionContent, int mode, long firstColor, long secondColor, LayoutInsets insets, ComposableBlock bodyContent, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.hostContent = hostContent;
        this.actionContent = actionContent;
        // mode is narrowed to a byte and defaultFlags to a short, so only the low 8 and 16 bits of
        // the passed ints are kept. For example, a mode of 300 is stored and passed on as 44.
        this.mode = (byte) mode;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.insets = insets;
        this.bodyContent = bodyContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags runs. For example, a stored 6
        // goes in as 7.
        int changed = LoadPredicates.updateChangedFlags(this.changedFlags | 1);
        SurfaceComposables.SurfaceSection(this.modifier, this.headerContent, this.footerContent, this.hostContent, this.actionContent, this.mode, this.firstColor, this.secondColor, this.insets, this.bodyContent, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
