// ui's MeasureResult as the result of a SizedBitmapFactory's (MeasureScope's) layout calls.
package unnamed;

public interface BitmapHandle extends LayoutMeasureResult {
}
