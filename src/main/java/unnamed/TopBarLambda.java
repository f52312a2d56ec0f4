// The restart body of TopBarKt.topBar: recomposes the bar with the same arguments.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one topBar call for the composer to replay when that scope recomposes.
 * The body does nothing but hand the fields back to topBar unchanged.
 */
public final class TopBarLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda title;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final ComposableLambda navigationIcon;
    public final ComposableLambda actions;
    public final float expandedHeight;
    public final Shape shape;
    /**
     * Typed as PaddingValues despite its name. It is passed through as is, without conversion.
     */
    public final PaddingValues windowInsets;
    public final TopAppBarColors colors;
    /**
     * The two flag words topBar was called with. Only the first gets bit 0 on rerun, and both pass
     * through LoadPredicates.updateFlags.
     */
    public final int changed;
    public final int changed1;

    public TopBarLambda(Modifier modifier, ComposableLambda title, TextStyle titleStyle, TextStyle subtitleStyle,
            ComposableLambda navigationIcon, ComposableLambda actions, float expandedHeight, Shape shape,
            PaddingValues windowInsets, TopAppBarColors colors, int changed, int changed1) {
        this.modifier = modifier;
        this.title = title;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.expandedHeight = expandedHeight;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The argument order here must match topBar's parameter list exactly, since the parameters
        // are positional.
        TopBarKt.topBar(this.modifier, this.title, this.titleStyle, this.subtitleStyle, this.navigationIcon, this.actions,
                this.expandedHeight, this.shape, this.windowInsets, this.colors, (Composer) composer,
                LoadPredicates.updateFlags(this.changed | 1), LoadPredicates.updateFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
