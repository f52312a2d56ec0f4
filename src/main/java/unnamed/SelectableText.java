// Static holder of foundation's SelectionContainer under the name the callers use.
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class SelectableText {

    private SelectableText() {
    }

    /** SelectionContainer(modifier, content): its text can be selected and copied. */
    public static void show(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, defaults);
    }
}
