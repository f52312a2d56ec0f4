// The font weights the app's texts use, under the names its callers give them.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    /** Weight of emphasized text: links, table headers and summaries (bold). */
    public static final FontWeight EMPHASIZED = FontWeight.Companion.getBold();
    /** The same weight under the field name another caller uses. */
    public static final FontWeight emphasized = EMPHASIZED;

    private FontWeights() {
    }
}
