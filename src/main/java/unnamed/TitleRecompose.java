// The restart body of FeedbackComponents.TitleWithSubtitles: composes it again with the same arguments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds one call's arguments; invoke hands them back unchanged, so a rerun draws the same title,
 * subtitles and highlight.
 */
public final class TitleRecompose implements Function2<Object, Object, Object> {
    private final String title;
    private final String first;
    private final String second;
    private final String third;
    private final boolean highlighted;
    private final int changed;

    public TitleRecompose(String title, String first, String second, String third, boolean highlighted, int changed) {
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is unused: the captured changed with bit 0 set goes through
        // updateChangedFlags (6 becomes 7), and a composer that isn't a ComposerImpl throws
        // ClassCastException.
        FeedbackComponents.TitleWithSubtitles(title, first, second, third, highlighted, (ComposerImpl) composer,
                RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
