// The dialog repository's (DialogSession, Repository2) published state as the dialog screen collects it (m).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state as its collectors read it (RequestStateStore: state.updates). */
val MutableStateFlow<ChatState>.updates: StateFlow<ChatState> get() = this

val DialogSession.m: StateFlow<ChatState> get() = state.updates
