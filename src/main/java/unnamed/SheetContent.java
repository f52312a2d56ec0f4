/*
 * A composable lambda that forwards its stored sheet state holder, close action and content to
 * ListFactory.showSheet. It also passes the composer it is invoked with and a flag value derived
 * from flags.
 */
package unnamed;

import kotlin.Unit;

public final class SheetContent implements Lambda2 {
    public final byte mode;
    public final ProjectDto sheetStateHolder;
    public final ComposeAction onClose;
    public final Lambda1 content;
    public final int flags;

    public SheetContent(ProjectDto sheetStateHolder, ComposeAction onClose, Lambda1 content, int flags, byte mode) {
        this.mode = mode;
        this.sheetStateHolder = sheetStateHolder;
        this.onClose = onClose;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final byte kind = this.mode;
        final Unit instance = NoResult.VALUE;
        final int flags = this.flags;
        final Lambda1 content = this.content;
        final ComposeAction onClose = this.onClose;
        final ProjectDto sheetStateHolder = this.sheetStateHolder;
        final UiComposer composer = (UiComposer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is forced on before the flags go through LoadPredicates.updateFlags. For example,
        // flags = 6 becomes 7, and flags = 7 stays 7.
        final int updatedFlags = flags | 1;
        // Every mode value, 0 or any other, makes the same showSheet call and returns the unit
        // result.
        switch (kind) {
            case 0:
                ListFactory.showSheet(sheetStateHolder, onClose, content, composer, LoadPredicates.updateFlags(updatedFlags));
                return instance;
            default:
                ListFactory.showSheet(sheetStateHolder, onClose, content, composer, LoadPredicates.updateFlags(updatedFlags));
                return instance;
        }
    }
}
