// Merged colour lambda: kind 0 is a top bar's container colour (no scroll behaviour, so never the scrolled one).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ColorSelector implements Function0 {
    public final TopAppBarColors colors;
    public final byte kind;

    public ColorSelector(TopAppBarColors colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ColorValue(this.colors.containerColor);
    }
}
