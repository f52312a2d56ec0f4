// A rating button's icon: thumbs up or down, in the accent colour while it is the chosen rating.
package unnamed;

public final class s8 implements jo1 {

    public final RatingDirection direction;
    public final boolean selected;

    public s8(RatingDirection direction, boolean selected) {
        this.direction = direction;
        this.selected = selected;
    }

    @Override
    public Object i(Object composerArg, Object changedArg) {
        ip1 composer = (ip1) composerArg;
        int changed = (Integer) changedArg;
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            AppTheme theme = (AppTheme) composer.j(AppThemeLocals.theme);
            String name = direction == RatingDirection.UP ? "thumbs-up" : "thumbs-down";
            long tint = selected ? theme.colors.accent : theme.colors.iconTint;
            // The button carries the description; the icon itself has none.
            ListUtils.icon(name, null, null, 16.0f, tint, composer, 3078, 4);
        } else {
            composer.W();
        }
        return kotlin.Unit.INSTANCE;
    }
}
