package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

/**
 * R8-merged static holder; springSpec is androidx.compose.animation.core's spring() with its
 * default-argument mask: bit 0 leaves the damping ratio at Spring.DampingRatioNoBouncy (1), bit 1
 * the stiffness at Spring.StiffnessMedium (1500), bit 2 the visibility threshold at null.
 */
public final class SharedSpecs {

    @SuppressWarnings("rawtypes")
    public static SpringSpec springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        if ((defaults & 1) != 0) {
            dampingRatio = Spring.DampingRatioNoBouncy;
        }
        if ((defaults & 2) != 0) {
            stiffness = Spring.StiffnessMedium;
        }
        if ((defaults & 4) != 0) {
            visibilityThreshold = null;
        }
        return AnimationSpecKt.spring(dampingRatio, stiffness, visibilityThreshold);
    }
}
