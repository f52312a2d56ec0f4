// ui's Measurable as the input a SessionFactory (a layout modifier) measures.
package unnamed;

import androidx.compose.ui.layout.Measurable;

public interface SessionInput extends Measurable {
}
