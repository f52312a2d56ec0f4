// foundation-layout's WindowInsets under the name the app's Java holds insets by.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

public interface LayoutInsets extends WindowInsets {
}
