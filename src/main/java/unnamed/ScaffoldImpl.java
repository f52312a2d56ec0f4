// Static holder of an outlined text field's BasicTextField (OutlinedFieldBox) in the compiled form ScaffoldContent calls.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Static-only holder; render forwards every argument except changed to OutlinedFieldBox.
 */
public final class ScaffoldImpl {

    /**
     * Private constructor: nothing creates an instance.
     */
    private ScaffoldImpl() {
    }

    /** BasicTextField(value, onValueChange, ...); changed flags are passed as "uncertain". */
    public static void render(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, VisualTransformation visualTransformation, Function1 onTextLayout,
            MutableInteractionSource interactionSource, ColorConfig cursor, Function3 decorationBox, Composer composer,
            int changed) {
        // render's own changed argument is never read; both flag words go through as 0, so
        // OutlinedFieldBox compares each argument itself.
        OutlinedFieldKt.OutlinedFieldBox(value, onValueChange, modifier, enabled, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
                cursor, decorationBox, composer, 0, 0);
    }
}
