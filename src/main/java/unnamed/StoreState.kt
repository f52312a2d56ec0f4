// The state of the DataStore-like store: unread, read (its value), failed to read, failed, or closed.
package unnamed

sealed class StoreState {
    open val value: Any? get() = null
    open val exception: Throwable? get() = null
}

/** Nothing read yet. */
object UnsetState : StoreState()

/** The value read. */
class ValueState(override val value: Any?) : StoreState()

/** The read failed; a later read may succeed. */
class ReadFailedState(override val exception: Throwable) : StoreState()

/** The store failed for good. */
class FailedState(override val exception: Throwable) : StoreState()

/** The store is closed. */
object ClosedState : StoreState()
