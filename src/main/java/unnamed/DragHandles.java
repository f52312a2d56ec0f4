// Static holder of a bottom sheet's drag handle box, and the handle's default width (dp).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class DragHandles {

    /** BottomSheetDefaults.DragHandle's width, 32 dp. */
    public static final int DEFAULT_SIZE = 32;

    private DragHandles() {
    }

    /** The handle in a box centred across the sheet; changed flags are passed as "uncertain". */
    public static void Handle(Modifier modifier, Object handle, Composer composer, int changed) {
        BottomSheetPartsKt.SheetDragHandle(modifier, (Function3) handle, composer, 0);
    }
}
