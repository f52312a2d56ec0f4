// A laid-out paragraph (the shape of Compose's TextLayout): the android Layout, and its line queries.
package unnamed;

import android.text.Layout;

public class LayoutInfo {
    public final Layout layout;

    public LayoutInfo(Layout layout) {
        this.layout = layout;
    }

    public final int getLineForOffset(int offset) {
        return layout.getLineForOffset(offset);
    }

    public final int getLineEnd(int line) {
        return layout.getLineEnd(line);
    }

    public final float getLineLeft(int line) {
        return layout.getLineLeft(line);
    }

    public final float getLineRight(int line) {
        return layout.getLineRight(line);
    }
}
