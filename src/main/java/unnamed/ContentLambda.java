/*
 * A composable content callback with two variants, chosen by the variant byte given at
 * construction. Variant 0 draws an option row and any other value draws an option tile. Both
 * receive the same captured label, icon, style, colors and focus flag. Each call passes the result
 * of updateChangedFlags(1), not the incoming flags, to the inner call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final byte variant;
    public final String label;
    public final IconRef icon;
    public final ContentStyle style;
    public final ColorSet colors;
    public final boolean focused;

    /**
     * The int parameter is accepted but not stored.
     */
    public ContentLambda(String label, IconRef icon, ContentStyle style, ColorSet colors, boolean focused, int unused, byte variant) {
        this.variant = variant;
        this.label = label;
        this.icon = icon;
        this.style = style;
        this.colors = colors;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        switch(this.variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl)object0;
                ((Integer)object1).getClass();
                // Before this, the cast and getClass require the change argument to be a non-null
                // Integer; its value is otherwise unused.
                int changed = RecomposeFlags.updateChangedFlags(1);
                ComposerHelper.optionRow(this.label, this.icon, this.style, this.colors, this.focused, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl)object0;
                ((Integer)object1).getClass();
                int changed = RecomposeFlags.updateChangedFlags(1);
                ComposerHelper.optionTile(this.label, this.icon, this.style, this.colors, this.focused, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
