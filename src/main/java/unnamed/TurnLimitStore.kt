// LimitStore built as the turn-limit store (quality 15): its client, its request spec and its state.
package unnamed

import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.MutableStateFlow

/** The client the turn-limit calls go through. */
val LimitStore.client: HttpClient get() = minWidth as HttpClient

/** The base URL and headers of the turn-limit calls. */
val LimitStore.context: RequestSpec get() = minHeight as RequestSpec

/** The turn limit as last loaded or saved. */
@Suppress("UNCHECKED_CAST")
val LimitStore.flow: MutableStateFlow<TurnLimitState> get() = bindAddress as MutableStateFlow<TurnLimitState>
