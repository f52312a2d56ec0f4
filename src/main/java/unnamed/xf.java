// Static holder of the answer paragraphs' composables: b remembers the markdown renderer, a shows one block
// (CompositionCache).
package unnamed;

import androidx.compose.ui.Modifier;

public final class xf {

    private xf() {
    }

    public static StyleCache b(androidx.compose.runtime.Composer composer) {
        return CompositionCache.DefaultStyleCache(Composer.of(composer));
    }

    /** A null modifier is the empty one. */
    public static void a(MessageBlock block, StyleCache renderer, Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        CompositionCache.RenderComposition(block, renderer, modifier == null ? Modifier.Companion : modifier, Composer.of(composer), changed);
    }
}
