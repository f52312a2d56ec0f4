// Small actions on one state (R8's i3): kind 7 asks for a wipe and 8 for a recreate of the computer (the computer
// screen runs the operation its state holds); kind 10 reads the state (the source of a snapshot flow).
package unnamed

/** An operation on the cloud computer that its screen has been asked to run. */
enum class ComputerOperation { RECREATE, WIPE }

class i3(private val state: f13<Any?>, private val kind: Byte) : ComposeAction {
    override fun invoke(): Any? = when (kind.toInt()) {
        7 -> {
            state.value = ComputerOperation.WIPE
            Unit
        }
        8 -> {
            state.value = ComputerOperation.RECREATE
            Unit
        }
        else -> state.value
    }
}
