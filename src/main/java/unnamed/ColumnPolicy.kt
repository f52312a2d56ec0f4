// Another name of ColumnMeasurePolicy (a Column's MeasurePolicy).
package unnamed

interface ColumnPolicy : ColumnMeasurePolicy
