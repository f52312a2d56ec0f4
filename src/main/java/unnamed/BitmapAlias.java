// MeasureScope.layout(width, height, alignmentLines, placementBlock): a SizedBitmap without rulers.
package unnamed;

import java.util.Map;

public final class BitmapAlias extends SizedBitmap {

    public BitmapAlias(int width, int height, Map alignmentLines, SizedBitmapFactory scope, Lambda1 placementBlock) {
        super(width, height, alignmentLines, null, scope, placementBlock::invoke);
    }
}
