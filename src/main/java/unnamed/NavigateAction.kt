// Drawer item click (merged lambda class, selector = destination): closes the drawer and navigates.
package unnamed

/**
 * Selector: 0 files, 1 news, 2 computer, 3 memory, 4 skills, 5 secrets, 6 spend ([Target]'s
 * ordinals). [onNavigate] gets the [Target]; the host maps it to its screen.
 */
class NavigateAction(
    private val onNavigate: (Any?) -> Any?,
    private val menuState: StateHolder<Boolean>,
    private val selector: Byte,
) : () -> Unit {

    override fun invoke() {
        menuState.value = false
        onNavigate(Target.entries[selector.toInt()])
    }

    /** The drawer's destinations, in selector order. */
    enum class Target { FILES, NEWS, COMPUTER, MEMORY, SKILLS, SECRETS, SPEND }
}
