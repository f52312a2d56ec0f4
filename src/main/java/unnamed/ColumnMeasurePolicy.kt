// A Column's MeasurePolicy (foundation's columnMeasurePolicy), the type Java callers hold it under.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

interface ColumnMeasurePolicy : MeasurePolicy
