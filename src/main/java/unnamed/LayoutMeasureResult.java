// ui's MeasureResult under the name the app's measure results implement.
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public interface LayoutMeasureResult extends MeasureResult {
}
