// DialogSession's published state as the dialog screen collects it (m).
package unnamed

import kotlinx.coroutines.flow.StateFlow

val DialogSession.m: StateFlow<ChatState> get() = state.updates
