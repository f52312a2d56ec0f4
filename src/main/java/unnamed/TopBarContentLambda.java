// The restart body of TopBarKt.topBarContent: recomposes the bar's layout with the same arguments.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keeps every argument of one topBarContent call so the composer can run that call again when its
 * scope is invalidated. The composer's second argument is ignored, and the fields go back in the
 * same order they came in.
 */
public final class TopBarContentLambda implements Function2 {
    public final Modifier modifier;
    public final FloatSupplier scrolledOffset;
    /**
     * These four are packed Color values, as TopAppBarColors keeps them.
     */
    public final long navigationIconContentColor;
    public final long titleContentColor;
    public final long subtitleContentColor;
    public final long actionIconContentColor;
    public final ComposableLambda title;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final ComposeAction titleAlpha;
    public final Function2 navigationIcon;
    public final Function2 actions;
    /**
     * A dp count held as a plain float, the same unit TopBarDefaults.expandedHeight uses.
     */
    public final float expandedHeight;
    public final Shape shape;
    /**
     * The caller's flag words, stored as they were first passed. They are altered only at rerun
     * time, so every rerun starts from the same values.
     */
    public final int changed;
    public final int changed1;

    public TopBarContentLambda(Modifier modifier, FloatSupplier scrolledOffset, long navigationIconContentColor,
            long titleContentColor, long subtitleContentColor, long actionIconContentColor, ComposableLambda title,
            TextStyle titleStyle, TextStyle subtitleStyle, ComposeAction titleAlpha, Function2 navigationIcon,
            Function2 actions, float expandedHeight, Shape shape, int changed, int changed1) {
        this.modifier = modifier;
        this.scrolledOffset = scrolledOffset;
        this.navigationIconContentColor = navigationIconContentColor;
        this.titleContentColor = titleContentColor;
        this.subtitleContentColor = subtitleContentColor;
        this.actionIconContentColor = actionIconContentColor;
        this.title = title;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.titleAlpha = titleAlpha;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.expandedHeight = expandedHeight;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is ORed into the first word only, which marks the rerun as forced. Both words then
        // go through LoadPredicates.updateFlags. The composer arrives as an Object and is cast
        // here, so a non-Composer argument fails with ClassCastException.
        TopBarKt.topBarContent(this.modifier, this.scrolledOffset, this.navigationIconContentColor, this.titleContentColor,
                this.subtitleContentColor, this.actionIconContentColor, this.title, this.titleStyle, this.subtitleStyle,
                this.titleAlpha, this.navigationIcon, this.actions, this.expandedHeight, this.shape, (Composer) composer,
                LoadPredicates.updateFlags(this.changed | 1), LoadPredicates.updateFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
