// Another name of RowMeasurePolicy (a Row's MeasurePolicy).
package unnamed

interface RowPolicy : RowMeasurePolicy
