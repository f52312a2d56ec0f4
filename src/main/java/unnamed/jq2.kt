// The text renderer of messages and news (jq2): the text as it is written, without markup (no markdown library is bundled).
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

class jq2 {
    /** The text to show for [markdown]: the source text itself. */
    fun render(markdown: String): AnnotatedString = AnnotatedString(markdown)
}

/** The screen's renderer, kept across recompositions. */
@Composable
fun rememberTextRenderer(): jq2 = remember { jq2() }

/** One paragraph of an answer: a code block in a monospace box, other text as the renderer gives it. */
@Composable
fun MessageBlockText(block: MessageBlock, renderer: jq2, modifier: Modifier) {
    if (block.isCode) {
        Text(
            text = block.text,
            modifier = modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.small)
                .padding(8.dp),
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        Text(text = renderer.render(block.text), modifier = modifier, style = MaterialTheme.typography.bodyLarge)
    }
}
