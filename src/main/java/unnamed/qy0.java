// The turn end notice's content: the message in its colour and, for out-of-money or refusals, a link to the account page.
package unnamed;

import android.content.Context;

public final class qy0 implements ComposableContent {

    public final boolean failed;
    public final long color;
    public final String message;
    /** (label resource id, URL), or null. */
    public final xf3 action;
    public final Context context;

    public qy0(boolean failed, long color, String message, xf3 action, Context context) {
        this.failed = failed;
        this.color = color;
        this.message = message;
        this.action = action;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        ip1 composer = (ip1) composerArg;
        int changed = (Integer) changedArg;
        // The body runs when T allows, and otherwise W skips the group. The second argument is
        // false only when changed has bit 4 set and bit 0 clear, as with 16.
        if (composer.T(changed & 1, (changed & 17) != 16)) {
            AppTheme theme = (AppTheme) composer.j(AppThemeLocals.theme);
            ya5.b(message, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.typography.body, composer,
                    0, 0, 131066);
            if (action != null) {
                // Each branch opens a group with its own key and closes it with q(false), which
                // keeps the groups balanced whether or not an action exists.
                composer.c0(-1462180427);
                // action.h holds the label's string resource id and action.i holds the URL.
                String label = q73.Q((Integer) action.h, composer);
                String url = (String) action.i;
                // On click, this opens the captured URL with the captured context.
                ComposeAction open = new ComposeAction() {
                    @Override
                    public Object invoke() {
                        OffsetUtils.openUrl(context, url);
                        return kotlin.Unit.INSTANCE;
                    }
                };
                // Mask 131064 differs from the message's 131066 by 2 (bit 1) because a modifier is
                // passed here, and the label takes the theme's accent colour.
                ya5.b(label, f8.P(androidx.compose.ui.Modifier.Companion, true, null, null, open, 0), theme.colors.accent,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.typography.body, composer, 0, 0, 131064);
                composer.q(false);
            } else {
                composer.c0(-1462003911);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
