// Semantics keys as the shrunk code reads them: main is the progress bar's range info key.
package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class Targets {
    public static final SemanticsPropertyKey<ProgressBarRangeInfo> main = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();

    private Targets() {
    }
}
