// Merged chat item blocks: 15 FileItem's restart, 16 the footer toggle's icon, 23 CompactedMarker's and 24 TypingDots' restarts.
package unnamed;

public final class d0 implements jo1 {

    public final byte kind;
    public final int changed;
    /**
     * Depends on the constructor used: the FileChatPart for kind 15, the Boolean toggle for 16,
     * null for 23 and 24.
     */
    public final Object value;

    /** kind 15: FileItem(part) again. */
    public d0(byte kind, int changed, FileChatPart part) {
        this.kind = kind;
        this.changed = changed;
        this.value = part;
    }

    /** kind 16: the toggle's icon, chevron up while toggled on. */
    public d0(Boolean toggled, byte kind) {
        this.kind = kind;
        this.changed = 0;
        this.value = toggled;
    }

    /** kinds 23 and 24: CompactedMarker and TypingDots again. */
    public d0(int changed, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.value = null;
    }

    @Override
    public Object i(Object composerArg, Object changedArg) {
        ip1 composer = (ip1) composerArg;
        // The second argument is the change mask that the composer passes in when it invokes the
        // block.
        int flags = (Integer) changedArg;
        switch (kind) {
            case 15:
                // Reuses the flags saved from the first call with bit 0 set, so the restart calls
                // FileItem again with the same part.
                ChatItemsKt.FileItem((FileChatPart) value, composer, LoadPredicates.updateChangedFlags(changed | 1));
                break;
            case 16:
                // With flags 2 the second argument is false. If T then returns false, the icon is
                // not drawn and W runs instead.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    boolean on = (Boolean) value;
                    // The icon is 16 units in size and takes its tint from the current theme's
                    // iconTint. The value decides only which icon name is used.
                    ListUtils.icon(on ? "chevron-up" : "chevron-down", null, null, 16.0f,
                            ((AppTheme) composer.j(ThemeLocals.THEME)).colors.iconTint, composer, 3078, 4);
                } else {
                    composer.W();
                }
                break;
            case 23:
                ChatItemsKt.CompactedMarker(LoadPredicates.updateChangedFlags(changed | 1), composer);
                break;
            // Kind 24, and any other kind not named above, restarts TypingDots.
            default:
                ChatItemsKt.TypingDots(LoadPredicates.updateChangedFlags(changed | 1), composer);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
