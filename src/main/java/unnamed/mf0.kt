// The computer screen's state as its buttons read it (R8's mf0): the computer's state.
package unnamed

/** [a]: the computer's state (asleep, waking, awake, blocked, wiping). */
data class mf0(@JvmField val a: StateEnum)
