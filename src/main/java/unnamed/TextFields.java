// Static holder of material3's OutlinedTextField (String value) in the compiled form the callers use.
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The callers pass the 16 arguments the shrinker kept, with the changed flags and the default mask in
 * material3's own order of 23 parameters (the third changed word, always 0, was dropped too). The
 * dropped parameters (readOnly, supportingText, isError, visualTransformation, keyboardOptions,
 * keyboardActions, interactionSource) stay at their defaults.
 */
public final class TextFields {

    private static final int DROPPED = (1 << 4) | (1 << 12) | (1 << 13) | (1 << 14) | (1 << 15) | (1 << 16) | (1 << 20);

    private TextFields() {
    }

    /** OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon,
     *  trailingIcon, prefix, suffix, singleLine, maxLines, minLines, shape, colors). */
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, boolean singleLine, int maxLines, int minLines, Shape shape,
            TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label,
                placeholder, leadingIcon, trailingIcon, prefix, suffix, null, false, null, null, null, singleLine,
                maxLines, minLines, null, shape, colors, composer, changed, changed1, 0, defaults | DROPPED);
    }

    /** A new memory note's title field (NoteEditors.titleField): label, supporting text, error flag and keyboard options. */
    public static void textField(EditorState state, Modifier modifier, boolean readOnly, Object textStyle, Object labelPosition,
            Function2 label, Function2 placeholder, Function2 supporting, boolean isError, Object inputTransformation,
            Object outputTransformation, Object onKeyboardAction, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            Object lineLimits, Object scrollState, Object shape, Object colors, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        NoteEditors.titleField(state, modifier, label, supporting, isError, keyboardOptions, composer, 0);
    }
}
