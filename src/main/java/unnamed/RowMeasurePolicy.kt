// A Row's MeasurePolicy (foundation's rowMeasurePolicy), the type Java callers hold it under.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

interface RowMeasurePolicy : MeasurePolicy {

    /** A policy the real library made, held under the Row and Column names the callers use. */
    class Held(real: MeasurePolicy) : RowPolicy, ColumnPolicy, MeasurePolicy by real
}
