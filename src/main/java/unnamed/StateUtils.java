// Helpers of the app's animation states.
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;

public final class StateUtils {
    private StateUtils() {
    }

    /** The state's own copy of an animation vector (AnimationVectorsKt.copy), so it never aliases the caller's; other values as they are. */
    @SuppressWarnings("unchecked")
    public static <T> T wrap(T value) {
        return value instanceof AnimationVector ? (T) AnimationVectorsKt.copy((AnimationVector) value) : value;
    }
}
