/*
 * Composable lambda that captures every argument of one ComposeIcons.b call and replays it,
 * returning unit. Some values are stored in narrower types and widened again on replay: fontStyle
 * as a byte, defaultFlags as a short, and softWrap as a boolean that goes back out as 1 or 0.
 * Before the call, bit 0 of the changed mask is forced on and both masks pass through gd3.d0.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

public final class TextContentWrapper implements jo1 {
    public final int changedFlags;
    public final long fontSize;
    public final long lineHeight;
    public final FontWeight fontFamily;
    public final FontFamily fontWeight;
    public final TextStyle color;
    public final int overflow;
    public final int extraFlags;
    public final String text;
    public final ux2 style;
    public final long letterSpacing;
    public final TextAlign textDecoration;
    public final long baselineShift;
    /**
     * Kept as a byte, so only values from -128 to 127 come back unchanged.
     */
    public final byte fontStyle;
    public final boolean fontSynthesis;
    /**
     * Kept as a short, so only values from -32768 to 32767 reach d0 unchanged.
     */
    public final short defaultFlags;
    /**
     * Any non-zero softWrap becomes true and is replayed as 1; for example, 2 is passed on as 1.
     */
    public final boolean softWrap;

    /**
     * The constructor takes softWrap as an int, and passThroughFlags is stored in extraFlags and
     * passed through unchanged.
     */
    public TextContentWrapper(String text, ux2 style, long fontSize, long lineHeight, FontWeight fontFamily, FontFamily fontWeight, long letterSpacing, TextAlign textDecoration, long baselineShift, int fontStyle, boolean fontSynthesis, int overflow, int softWrap, TextStyle color, int changedFlags, int defaultFlags, int passThroughFlags) {
        this.text = text;
        this.style = style;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.baselineShift = baselineShift;
        this.fontStyle = (byte) fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.overflow = overflow;
        this.softWrap = softWrap != 0;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = (short) defaultFlags;
        this.extraFlags = passThroughFlags;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        ip1 composer = (ip1) composerObject;
        ((Integer) changedObject).getClass();
        // Forces bit 0 on before d0; for example, changedFlags 6 becomes 7.
        int updatedChanged = gd3.d0(this.changedFlags | 1);
        int updatedDefaults = gd3.d0(this.defaultFlags);
        ComposeIcons.b(this.text, this.style, this.fontSize, this.lineHeight, this.fontFamily, this.fontWeight, this.letterSpacing, this.textDecoration, this.baselineShift, this.fontStyle, this.fontSynthesis, this.overflow, this.softWrap ? 1 : 0, this.color, composer, updatedChanged, updatedDefaults, this.extraFlags);
        return xm5.a;
    }
}
