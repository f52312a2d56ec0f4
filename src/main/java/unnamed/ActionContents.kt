// ActionLambda's contents: an icon (IconSource drawn in an IconStyle), a label in a LabelStyle, and a text button
// that runs an action (ActionContents holds the last two).
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** An icon of the app's icon set by name, with its description (null: decorative). */
class IconSource(@JvmField val name: String, @JvmField val contentDescription: String?)

/** An icon's size (dp) and tint (packed colour; 0 is the content colour). */
class IconStyle(@JvmField val size: Float, @JvmField val tint: Long)

/** A label's text style and colour (packed; 0 is the style's colour). */
class LabelStyle(@JvmField val style: TextStyle, @JvmField val color: Long)

object ActionContents {
    private val button: @Composable (ComposeAction, String) -> Unit = { onClick, label ->
        TextButton(onClick = { onClick.invoke() }) { Text(label) }
    }

    /** A text button showing label that runs onClick. */
    @JvmStatic
    fun optionButton(changed: Int, flags: Int, onClick: ComposeAction, composer: Composer, label: String) {
        @Suppress("UNCHECKED_CAST")
        (button as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>).invoke(onClick, label, QuestionSender.real(composer), 0)
    }

    /** text in the label's style and colour. */
    @JvmStatic
    fun labeledValue(text: String, style: LabelStyle, composer: Composer, changed: Int, flags: Int) {
        ComposeIcons.text(text, null, style.color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style.style, composer,
            changed and 0xe, 0, 131066)
    }
}
