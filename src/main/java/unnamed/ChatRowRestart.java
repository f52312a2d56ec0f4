// Restart blocks of three ChatItemsKt rows: 8 ToolCallItem, 16 ActivityStatus, 17 TurnEndNotice (each runs its row again).
package unnamed;

/**
 * One restart block serves three rows. kind picks which ChatItemsKt function i calls again, and
 * the three Object slots hold that row's arguments in call order.
 */
public final class ChatRowRestart implements jo1 {

    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;

    /** kind 17: TurnEndNotice(turnEnd, server) again. */
    public ChatRowRestart(byte kind, int changed, TurnEnd turnEnd, ServerInfo server) {
        this.kind = kind;
        this.changed = changed;
        this.first = turnEnd;
        this.second = server;
        // The two-argument rows leave the third slot null.
        this.third = null;
    }

    /** kind 16: ActivityStatus(activity, locale) again. */
    public ChatRowRestart(byte kind, int changed, ActivityItem activity, String locale) {
        this.kind = kind;
        this.changed = changed;
        this.first = activity;
        this.second = locale;
        this.third = null;
    }

    /** kind 8: ToolCallItem(tool, locale, onAction) again. */
    public ChatRowRestart(ToolCall tool, String locale, jo1 onAction, int changed, byte kind) {
        // This overload takes kind last, and the caller still supplies it; i calls ToolCallItem
        // only when kind is 8.
        this.kind = kind;
        this.changed = changed;
        this.first = tool;
        this.second = locale;
        this.third = onAction;
    }

    @Override
    public Object i(Object composerArg, Object changedArg) {
        ip1 composer = (ip1) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, so changed 6 gives 7.
        int flags = LoadPredicates.updateChangedFlags(changed | 1);
        switch (kind) {
            case 8:
                ChatItemsKt.ToolCallItem((ToolCall) first, (String) second, (jo1) third, composer, flags);
                break;
            case 16:
                ChatItemsKt.ActivityStatus((ActivityItem) first, (String) second, composer, flags);
                break;
            // Any kind other than 8 and 16, not only 17, runs TurnEndNotice and casts the slots to
            // TurnEnd and ServerInfo.
            default:
                ChatItemsKt.TurnEndNotice((TurnEnd) first, (ServerInfo) second, composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
