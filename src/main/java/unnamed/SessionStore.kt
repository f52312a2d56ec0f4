// The sign-in client's session store: the current tokens as a state flow, changed one update at a time, saved
// through saver, renewed through refresher and cleared on sign-out.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

class SessionStore(
    initial: Tokens?,
    private val saver: suspend (Tokens?) -> Unit,
    private val refresher: suspend (SessionStore) -> Tokens,
) {
    /** The store's value: the tokens of the session, null when signed out. */
    data class State(val tokens: Tokens?) {
        /** The access token's value. */
        val token: String? get() = tokens?.access?.value
    }

    /** The lock refreshes take: one at a time. */
    class Lock {
        private val mutex = Mutex()

        suspend fun acquire() = mutex.lock()

        fun release(owner: Any?) = mutex.unlock(owner)
    }

    /** The current session as the app's token provider reads it (current.value: Session?). */
    class Holder(val current: StateFlow<Session?>)

    private val state = MutableStateFlow(State(initial))
    private val updates = Mutex()

    val current: StateFlow<State> = state
    val changes: Flow<State> = state
    val lock = Lock()
    val sessions = MutableStateFlow(initial?.let(::Session))
    val sessionState: Any = Holder(sessions)
    val sessionSource: Any = SessionSource(sessions)

    /** Applies transform to the state and saves the tokens when they changed. */
    suspend fun update(transform: (State) -> State): State {
        updates.lock()
        try {
            val before = state.value
            val after = transform(before)
            if (after.tokens != before.tokens) {
                saver(after.tokens)
            }
            state.value = after
            sessions.value = after.tokens?.let(::Session)
            return after
        } finally {
            updates.unlock()
        }
    }

    /** Renews the tokens; returns the new access token. */
    suspend fun refresh(): Tokens.Token = refresher(this).access

    /** Forgets the session (sign-out). */
    suspend fun clear() {
        update(ClearingTransform(17))
    }
}

/** The sessions of a store as a flow (null: signed out). */
class SessionSource(val sessions: StateFlow<Session?>) : Flow<Session?> by sessions

/** Merged state transform; selector 17 forgets the tokens. */
class ClearingTransform(private val selector: Int) : (SessionStore.State) -> SessionStore.State {
    override fun invoke(state: SessionStore.State): SessionStore.State = when (selector) {
        17 -> SessionStore.State(null)
        else -> state
    }
}
