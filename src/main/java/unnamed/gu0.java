// The message footer's cost button content (kind 1): the formatted cost as a label.
package unnamed;

public final class gu0 implements ko1 {

    public final String cost;
    public final byte kind;

    public gu0(String cost, byte kind) {
        this.cost = cost;
        this.kind = kind;
    }

    @Override
    public Object g(Object rowScope, Object composerArg, Object changedArg) {
        // A TextButton's content: its RowScope receiver is not used.
        ip1 composer = (ip1) composerArg;
        int changed = (Integer) changedArg;
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            AppTheme theme = (AppTheme) composer.j(AppThemeLocals.theme);
            ya5.b(cost, null, theme.colors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, theme.typography.label,
                    composer, 0, 0, 131066);
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
