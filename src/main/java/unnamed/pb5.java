// foundation's LocalTextSelectionColors under its shrunk name (a).
package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class pb5 {

    public static final ProvidableCompositionLocal<TextSelectionColors> a = MaterialValues.SELECTION_COLORS;

    private pb5() {
    }
}
