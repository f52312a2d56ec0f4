/*
 * Composable body for a text input field. It stores every field setting given to the constructor.
 * When invoked, it builds the modifier, colors and inner decoration content and then hands
 * everything to ScaffoldImpl.render. The second invoke argument is the composer's flag word: when
 * the group may be skipped, nothing is emitted. Both paths return Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import com.zalsano.app.plus.R;

public final class ScaffoldContent implements SuspendFunction2 {
    public final Modifier modifier;
    public final ComposableContent label;
    public final FieldColors colors;
    public final String text;
    public final SuspendFunction onTextChange;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final byte minLines;
    public final VisualTransformation transformation;
    public final MutableInteractionSource interactionSource;
    public final ComposableContent extraContent;
    public final SuspendFunction2 slotContent;
    public final Shape shape;

    public ScaffoldContent(Modifier modifier, ComposableContent label, FieldColors colors, String text, SuspendFunction onTextChange,
            boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, VisualTransformation transformation, MutableInteractionSource interactionSource,
            ComposableContent extraContent, SuspendFunction2 slotContent, Shape shape) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.text = text;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        // minLines is narrowed to a byte, so only counts from -128 to 127 are kept unchanged; for
        // example, 200 is stored as -56.
        this.minLines = (byte) minLines;
        this.transformation = transformation;
        this.interactionSource = interactionSource;
        this.extraContent = extraContent;
        this.slotContent = slotContent;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // composer.T receives bit 1 of the flags and whether the two low bits equal 2. When it
        // returns false, the group is skipped with skipToGroupEnd and nothing below runs.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            ScopeState scopeState = new ScopeState(0);
            ComposableContent composableContent = this.label;
            // Whether a label is present is passed to resolveModifier, so the resulting modifier
            // depends on label being non-null.
            boolean z = composableContent != null;
            Modifier resolveModifier = ModifierHelpers.resolveModifier(this.modifier, z, scopeState, composer);
            OffsetUtils.setDefaultError(R.string.default_error_message, composer);
            // The field gets a minimum size of 280 by 56 after the modifier has been resolved, so
            // the minimum is applied on top of whatever resolveModifier returned.
            Modifier minSize = SizeModifiers.minSize(resolveModifier, 280.0f, 56.0f);
            FieldColors fieldColors = this.colors;
            ColorConfig colorConfig = new ColorConfig(fieldColors.color);
            // The inner decoration is remembered under a fixed key. It captures the text, enabled
            // and single-line flags, transformation, interaction source, the label and both extra
            // content lambdas, colors and shape.
            eb0 content = ComposableLambdas.remember(-1189274459,
                    new ScaffoldContentLambda(this.text, this.enabled, this.singleLine, this.transformation, this.interactionSource,
                            composableContent, this.extraContent, this.slotContent, fieldColors, this.shape), composer);
            // render receives the text, the change callback, the min-sized modifier, the stored
            // keyboard and line settings, a ColorConfig built from colors.color and the remembered
            // content.
            ScaffoldImpl.render(this.text, this.onTextChange, minSize, this.enabled, this.textStyle, this.keyboardOptions,
                    this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.transformation, null,
                    this.interactionSource, colorConfig, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
