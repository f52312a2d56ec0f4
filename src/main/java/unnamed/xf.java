// Static holder of the answer paragraphs' composables (jq2.kt): b remembers the renderer, a shows one block.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class xf {

    private xf() {
    }

    public static jq2 b(Composer composer) {
        return Jq2Kt.rememberTextRenderer(composer, 0);
    }

    /** A null modifier is the empty one; the block and renderer are compared, not taken as unchanged. */
    public static void a(MessageBlock block, jq2 renderer, Modifier modifier, Composer composer, int changed) {
        Jq2Kt.MessageBlockText(block, renderer, modifier == null ? Modifier.Companion : modifier, composer, 0);
    }
}
