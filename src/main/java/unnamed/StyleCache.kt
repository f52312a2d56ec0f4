// The answers' markdown renderer (CompositionCache): the parser, the parses kept per text, and the theme's colors and
// text styles that DefaultStyleCache sets on every call. jq2 is its shrunk name.
package unnamed

import android.util.LruCache
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.State
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

class StyleCache {
    /** The parse of each text shown lately, by the text. */
    @JvmField val cache = LruCache<String, State>(64)

    @JvmField val parser = MarkdownParser(GFMFlavourDescriptor())

    @JvmField var colors: MarkdownColors? = null

    @JvmField var typography: MarkdownTypography? = null
}

typealias jq2 = StyleCache
