// The restart body of TopBarKt.topBarWithDefaults: recomposes it with the resolved arguments.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds one topBarWithDefaults call, whose arguments may be defaults already resolved, so a
 * recompose reruns it with the same values.
 */
public final class TopBarWithDefaultsLambda implements Function2 {
    public final ComposableLambda title;
    public final Modifier modifier;
    public final ComposableLambda navigationIcon;
    public final ComposableLambda actions;
    public final float expandedHeight;
    public final PaddingValues windowInsets;
    public final TopAppBarColors colors;
    public final Shape shape;
    public final int changed;
    /**
     * The defaults mask goes back unchanged, unlike changed. The rerun therefore treats the same
     * parameters as defaulted as the first call did.
     */
    public final int defaults;

    public TopBarWithDefaultsLambda(ComposableLambda title, Modifier modifier, ComposableLambda navigationIcon,
            ComposableLambda actions, float expandedHeight, PaddingValues windowInsets, TopAppBarColors colors,
            Shape shape, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only changed gets bit 0 and passes through LoadPredicates.updateFlags. There is a single
        // flag word here because topBarWithDefaults takes one, plus the mask.
        TopBarKt.topBarWithDefaults(this.title, this.modifier, this.navigationIcon, this.actions, this.expandedHeight,
                this.windowInsets, this.colors, this.shape, (Composer) composer,
                LoadPredicates.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
