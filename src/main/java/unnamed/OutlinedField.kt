// The parts of an outlined text field (ScaffoldContent): its colours, label position, cursor brush, field and decoration.
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/** A text field's colours, with the cursor colour the field's brush is made of. */
class FieldColors(@JvmField val colors: TextFieldColors) {
    @JvmField val color: Long = colors.cursorColor.value.toLong()
}

/** The cursor brush: a solid colour. */
class ColorConfig(color: Long) {
    @JvmField val brush: Brush = SolidColor(Color(color.toULong()))
}

/** Where a field's label sits; 0 is on the outline (attached). */
class ScopeState(@JvmField val position: Int)

/** With a label on the outline, the field merges its semantics and leaves the label's room above it (8 dp). */
fun outlinedFieldModifier(modifier: Modifier, hasLabel: Boolean, labelPosition: ScopeState): Modifier =
    if (hasLabel && labelPosition.position == 0) {
        modifier.semantics(mergeDescendants = true) {}.padding(top = 8.dp)
    } else {
        modifier
    }

/** The editable text itself (BasicTextField of a String), decorated by decorationBox. */
@Composable
fun OutlinedFieldBox(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    interactionSource: MutableInteractionSource?,
    cursor: ColorConfig,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        onTextLayout = onTextLayout ?: {},
        interactionSource = interactionSource,
        cursorBrush = cursor.brush,
        decorationBox = decorationBox,
    )
}

/** The outlined decoration around the inner field: label, placeholder, trailing icon and the outlined container. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun OutlinedFieldDecoration(
    innerTextField: @Composable () -> Unit,
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    colors: FieldColors,
    shape: Shape,
) {
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        colors = colors.colors,
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = colors.colors,
                shape = shape,
            )
        },
    )
}
