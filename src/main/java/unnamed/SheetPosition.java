// material3's SheetValue constants under the name the callers use.
package unnamed;

import androidx.compose.material3.SheetValue;

public final class SheetPosition {

    /** SheetValue.Expanded. */
    public static final SheetValue Expanded = SheetValue.Expanded;

    private SheetPosition() {
    }
}
