// The placement block of MeasureScope.layout (a Function1 on a Placeable.PlacementScope) as SizedBitmapFactory names it.
package unnamed;

public interface ScaleFactor extends SuspendFunction {
}
