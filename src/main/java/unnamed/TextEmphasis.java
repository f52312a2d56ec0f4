// The font weight an emphasized text is drawn in (compose ui's FontWeight).
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class TextEmphasis {

    public static final FontWeight STRONG = FontWeight.Companion.getSemiBold();

    private TextEmphasis() {
    }
}
