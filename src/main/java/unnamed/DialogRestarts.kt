// The dialog screen's restart blocks: each calls its composable again with the values it was called with (h8: 9
// renderWithBackground, 16 ActivityStatus, 17 TurnEndNotice, 18 syncSelectedKey, 19 showRatingDialog; az0 renderChatItem;
// rh showAgentDialog; mg2 renderToolStatus; dx1 LoadingIndicator; yy0 showLabeledAction).
package unnamed

/**
 * Restart blocks for the dialog screen's composables. Each class stores the arguments one
 * composable was called with, plus its changed flags. Its i method casts its first argument to ip1
 * and calls that composable again with the stored values. Every call passes again(changed), which
 * sets bit 1 of changed before handing it to LoadPredicates.updateChangedFlags. h8 picks among
 * five composables by selector, while each other class always calls the same one.
 */
private fun again(changed: Int): Int = LoadPredicates.updateChangedFlags(changed or 1)

class h8(private val selector: Int, private val changed: Int, private val first: Any?, private val second: Any?) : jo1 {
    // Widens a Byte selector to Int, so byte 16 reaches the same case as Int 16.
    constructor(selector: Byte, changed: Int, first: Any?, second: Any?) : this(selector.toInt(), changed, first, second)

    override fun i(first: Any?, second: Any?): Any? {
        val composer = first as ip1
        // Only selectors 9 and 16 to 19 have a case; any other value throws
        // IllegalArgumentException.
        when (selector) {
            // The stored pair is cast only here, so a pair that doesn't fit the selector fails
            // with ClassCastException at restart, not at construction.
            9 -> ComposeHelpers.renderWithBackground(this.first as ux2, this.second as fo1, composer, again(changed))
            16 -> ChatItemsKt.ActivityStatus(this.first as ActivityItem, this.second as String, composer, again(changed))
            17 -> ChatItemsKt.TurnEndNotice(this.first as TurnEnd, this.second as ServerInfo, composer, again(changed))
            18 -> ComposeHelpers.syncSelectedKey(this.first as uh2, this.second as List<*>, composer, again(changed))
            // The cast to Int? lets a null first value through, as when ez0 passes a missing
            // rating.
            19 -> ComposeHelpers.showRatingDialog(this.first as Int?, this.second as un1, composer, again(changed))
            else -> throw IllegalArgumentException("h8 selector $selector")
        }
        return Unit
    }
}

class az0(
    private val item: oy0, private val dialogId: String, private val renderer: jq2, private val actions: cw0,
    private val screen: gv3, private val localizer: iv3, private val session: s01, private val busy: Boolean,
    private val onActiveRequest: jo1?, private val onRetry: fo1?, private val onEdit: fo1?, private val ratingFor: fo1?,
    private val onCopy: fo1?, private val onRate: jo1?, private val onShowUsage: fo1?, private val changed: Int,
) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        ComposeHelpers.renderChatItem(item, dialogId, renderer, actions, screen, localizer, session, busy, onActiveRequest, onRetry,
            onEdit, ratingFor, onCopy, onRate, onShowUsage, first as ip1, again(changed))
        return Unit
    }
}

class rh(
    private val screen: gv3, private val dialogId: String, private val onBack: un1, private val onSecondaryAction: un1,
    private val onError: fo1, private val changed: Int, private val selector: Int,
) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        ComposeHelpers.showAgentDialog(screen, dialogId, onBack, onSecondaryAction, onError, first as ip1, again(changed))
        return Unit
    }
}

class mg2(private val selector: Int, private val changed: Int, private val source: zr0, private val state: bz4<*>) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        ComposeHelpers.renderToolStatus(source, state, first as ip1, again(changed))
        return Unit
    }
}

class dx1(private val changed: Int) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        // LoadingIndicator takes the flags first and the composer last, the reverse of the other
        // calls.
        ComposeHelpers.LoadingIndicator(again(changed), first as ip1)
        return Unit
    }
}

class yy0(private val label: String, private val action: un1?, private val changed: Int, private val defaults: Int, private val selector: Int) : jo1 {
    override fun i(first: Any?, second: Any?): Any? {
        // Only changed goes through again; defaults is passed as it was stored.
        ComposeHelpers.showLabeledAction(again(changed), defaults, action, first as ip1, label)
        return Unit
    }
}
