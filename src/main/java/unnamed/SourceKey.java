// The interaction source a node factory builds its node for (foundation's InteractionSource).
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public interface SourceKey extends InteractionSource {
}
