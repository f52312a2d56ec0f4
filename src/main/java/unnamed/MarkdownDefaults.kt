// The markdown renderer's colors and components as the Java files build them: DefaultMarkdownColors takes Color
// values (packed longs in Java) and markdownComponents' defaults are Kotlin's.
package unnamed

import androidx.compose.ui.graphics.Color
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.MarkdownColors

object MarkdownDefaults {
    @JvmStatic
    fun colors(text: Long, codeText: Long, inlineCodeText: Long, linkText: Long, codeBackground: Long, inlineCodeBackground: Long, dividerColor: Long, tableText: Long, tableBackground: Long): MarkdownColors =
        DefaultMarkdownColors(
            Color(text.toULong()), Color(codeText.toULong()), Color(inlineCodeText.toULong()), Color(linkText.toULong()), Color(codeBackground.toULong()),
            Color(inlineCodeBackground.toULong()), Color(dividerColor.toULong()), Color(tableText.toULong()), Color(tableBackground.toULong()),
        )

    @JvmStatic fun components(): MarkdownComponents = markdownComponents()
}
