// CompositionCache.RenderComposition's restart block: composes it again with the same arguments.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that composes RenderComposition again with the block, cache and modifier captured
 * on the first call; the Integer the runtime passes in is ignored.
 */
public final class RenderRestarter implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    private final MessageBlock block;
    private final StyleCache styleCache;
    private final Modifier modifier;
    /**
     * The caller's changed flags from the original call, reused unchanged on every restart.
     */
    private final int changed;

    public RenderRestarter(MessageBlock block, StyleCache styleCache, Modifier modifier, int changed) {
        this.block = block;
        this.styleCache = styleCache;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer ignored) {
        // Sets the low bit on the saved flags and runs them through updateChangedFlags, so each
        // rerun gets the original flags with that bit added.
        CompositionCache.RenderComposition(block, styleCache, modifier, Composer.of(composer), LoadPredicates.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
