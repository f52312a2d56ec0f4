// ui's MeasureResult as what a SessionFactory (a layout modifier) returns (LayoutMeasureResult).
package unnamed;

public interface SessionResult extends LayoutMeasureResult {
}
