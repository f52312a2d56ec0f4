// Static holder of material3's indeterminate CircularProgressIndicator under another name; ProgressIndicators does the work.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerUtils {

    private SpacerUtils() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, strokeCap), as ProgressIndicators.circular. */
    public static void spacer(Modifier modifier, long color, float strokeWidth, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) {
        ProgressIndicators.circular(modifier, color, strokeWidth, strokeCap, gapSize, composer, changed, defaults);
    }
}
