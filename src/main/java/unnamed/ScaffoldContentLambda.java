// An outlined text field's decoration box: the label, placeholder and trailing icon around the inner field, in the outline.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Decoration-box lambda for an outlined text field: it captures the field's settings at
 * construction and, when invoked with the inner text field, a Composer and changed flags, draws
 * them through OutlinedFieldDecoration.
 */
public final class ScaffoldContentLambda implements Function3 {
    public final String text;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation transformation;
    public final MutableInteractionSource interactionSource;
    public final Object label;
    public final Object placeholder;
    public final Object trailingIcon;
    public final FieldColors colors;
    public final Shape shape;

    public ScaffoldContentLambda(String text, boolean enabled, boolean singleLine, VisualTransformation transformation,
            MutableInteractionSource interactionSource, Object label, Object placeholder, Object trailingIcon,
            FieldColors colors, Shape shape) {
        this.text = text;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.transformation = transformation;
        this.interactionSource = interactionSource;
        this.label = label;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object innerTextField, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 6 of changed carry no info about innerTextField, the composer is asked: 4 if
        // the instance changed, 2 if not; e.g. changed 0 with the same instance gives dirty 2.
        int dirty = (changed & 6) == 0 ? changed | (composer.changedInstance(innerTextField) ? 4 : 2) : changed;
        // The body runs unless dirty masked by 0x13 equals 0x12; dirty 2 masks to 2, so it runs.
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            // label, placeholder and trailingIcon are held as Object and cast to Function2 here.
            OutlinedFieldKt.OutlinedFieldDecoration((Function2) innerTextField, this.text, this.enabled, this.singleLine,
                    this.transformation, this.interactionSource, (Function2) this.label, (Function2) this.placeholder,
                    (Function2) this.trailingIcon, this.colors, this.shape, composer, 0, 0);
        } else {
            // Skipping must still move the composer past this group, or the slot table falls out
            // of step.
            composer.skipToGroupEnd();
        }
        // Function3 needs a return value, so Unit is returned either way.
        return Unit.INSTANCE;
    }
}
