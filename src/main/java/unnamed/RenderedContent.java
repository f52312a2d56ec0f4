// CompositionCache's content: the library's Markdown on the remembered parse, in the cache's colors and text styles.
// A finished code block (enabled) takes CompositionCache.DefaultShape's components (the library's own), other
// blocks DefaultTextStyle's (the code fence and code block components of its own, which the first commit's line
// doesn't keep, so they are the library's too).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.mikepenz.markdown.compose.MarkdownKt;
import com.mikepenz.markdown.compose.components.MarkdownComponents;
import com.mikepenz.markdown.model.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderedContent implements Function2<Composer, Integer, Unit> {
    private final StyleCache styleCache;
    private final boolean enabled;
    private final State state;

    public RenderedContent(StyleCache styleCache, boolean enabled, State state) {
        this.styleCache = styleCache;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MarkdownComponents components = enabled ? CompositionCache.DefaultShape : CompositionCache.DefaultTextStyle;
            // Bits of the defaults: padding, dimens, image transformer, annotator, extended spans, inline content,
            // animations and the loading, success and error bodies (4..9, 11..14) are the library's.
            MarkdownKt.Markdown(state, styleCache.colors, styleCache.typography, Modifier.Companion, null, null, null, null, null, null,
                    components, null, null, null, null, composer, 0, 0, 0x7bf0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
