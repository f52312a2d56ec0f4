// The restart blocks of ComposeHelpers' visibility composables: each recomposes its composable with the same arguments.
package unnamed

/** animateVisibility's restart block. */
class qe(
    private val transition: ph5, private val visible: fo1, private val modifier: ux2, private val enter: cc1,
    private val exit: ce1, private val shouldDispose: jo1, private val sharedState: gy5?, private val alwaysCompose: Boolean,
    private val content: eb0, private val changed: Int, private val defaults: Int,
) : jo1 {
    /**
     * Recomposes by calling animateVisibility again with every captured argument; the block's
     * first argument, cast to ip1, goes in the slot after content, and its second argument is
     * ignored.
     */
    override fun i(first: Any?, second: Any?): Any? {
        // The lowest bit of the captured changed flags is set before they pass through
        // updateChangedFlags, while defaults is passed on as captured.
        ComposeHelpers.animateVisibility(transition, visible, modifier, enter, exit, shouldDispose, sharedState, alwaysCompose,
            content, first as ip1, LoadPredicates.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** AnimatedVisibility's restart block. */
class pe(
    private val visible: Boolean, private val modifier: ux2, private val enter: cc1, private val exit: ce1,
    private val label: String, private val content: eb0, private val changed: Int,
) : jo1 {
    /**
     * Same restart shape for AnimatedVisibility, which takes no defaults mask, so only the changed
     * flags (with bit 0 set) follow the first argument.
     */
    override fun i(first: Any?, second: Any?): Any? {
        ComposeHelpers.AnimatedVisibility(visible, modifier, enter, exit, label, content, first as ip1,
            LoadPredicates.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** AnimatedVisibilityWithModifier's restart block. */
class oe(
    private val visible: Boolean, private val modifier: ux2, private val enter: cc1, private val exit: ce1,
    private val label: String, private val content: eb0, private val changed: Int, private val defaults: Int,
) : jo1 {
    /**
     * Like the AnimatedVisibility block, but the captured defaults mask is passed on after the
     * updated changed flags.
     */
    override fun i(first: Any?, second: Any?): Any? {
        ComposeHelpers.AnimatedVisibilityWithModifier(visible, modifier, enter, exit, label, content, first as ip1,
            LoadPredicates.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** animatedVisibilityTransition's restart block. */
class wd(
    private val transition: ph5, private val visible: fo1, private val modifier: ux2, private val enter: cc1,
    private val exit: ce1, private val content: eb0, private val changed: Int,
) : jo1 {
    /**
     * Recomposes animatedVisibilityTransition, which takes neither shouldDispose nor sharedState
     * nor a defaults mask.
     */
    override fun i(first: Any?, second: Any?): Any? {
        ComposeHelpers.animatedVisibilityTransition(transition, visible, modifier, enter, exit, content, first as ip1,
            LoadPredicates.updateChangedFlags(changed or 1))
        return Unit
    }
}
