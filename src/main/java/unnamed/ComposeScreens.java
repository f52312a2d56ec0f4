// R8-merged static holder of a composable: CompactTextField is an outlined text field of up to three lines (TextFields.outlinedTextField).
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.TextFieldColors;
import kotlin.jvm.functions.Function2;

public final class ComposeScreens {

    private ComposeScreens() {
    }

    /**
     * The field with the caller's value, change callback, modifier and placeholder (InputDefaults.DEFAULT is
     * the comment placeholder); it is enabled, spans up to three lines, and takes the theme's style, shape and colors.
     */
    public static void CompactTextField(String value, SuspendFunction onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, boolean singleLine, int maxLines, int minLines, Shape shape,
            TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        TextFields.outlinedTextField(value, onValueChange, modifier, true, null, null, placeholder, null, null, null, null,
                false, 3, 1, null, null, composer, changed & 14, 0, (1 << 4) | (1 << 5) | (1 << 14) | (1 << 15) | (1 << 21) | (1 << 22));
    }
}
