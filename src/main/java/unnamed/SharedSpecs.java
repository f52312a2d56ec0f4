package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

/**
 * R8-merged static holder; springSpec is androidx.compose.animation.core's spring() with its
 * default-argument mask (bit 0 damping ratio, bit 1 stiffness, bit 2 visibility threshold).
 */
public final class SharedSpecs {

    @SuppressWarnings("rawtypes")
    public static SpringSpec springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return AnimationSpecKt.spring$default(dampingRatio, stiffness, visibilityThreshold, defaults, null);
    }
}
