// foundation's Arrangement.Horizontal under its shrunk name.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public interface li extends Arrangement.Horizontal {
}
