// foundation's InteractionSource as ItemListCollector reads it: its items are its interactions.
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow

typealias ItemSource = InteractionSource

val InteractionSource.items: Flow<Interaction>
    get() = interactions
