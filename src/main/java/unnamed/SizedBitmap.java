// The MeasureResult that MeasureScope.layout(width, height, alignmentLines, rulers, placementBlock) returns.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the arguments of a layout call as a measure result: the getters return them as stored, and
 * placement is handed to MeasureResultImpl.
 */
public class SizedBitmap implements BitmapHandle {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final VerticalPosition rulers;
    public final SizedBitmapFactory scope;
    public final ScaleFactor placementBlock;

    /**
     * The values are stored as given, with no check on the sizes or on null maps.
     */
    public SizedBitmap(int width, int height, Map alignmentLines, VerticalPosition rulers, SizedBitmapFactory scope,
            ScaleFactor placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
        this.scope = scope;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public Function1 getRulers() {
        return this.rulers;
    }

    /** Placement as MeasureResultImpl does it (the node's placement scope, else a fresh one). */
    @Override
    public void placeChildren() {
        // A new MeasureResultImpl is built on each call from the stored fields, so no placement
        // state is kept between calls.
        new MeasureResultImpl(this.height, this.width, this.alignmentLines, this.scope, this.placementBlock).placeChildren();
    }
}
