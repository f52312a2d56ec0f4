/*
 * Layout node that sizes its child to a fraction of the incoming constraints along one or both
 * axes. measure handles width and height independently: Vertical leaves width untouched,
 * Horizontal leaves height untouched, and any other orientation scales both. ensureState creates a
 * FractionalState only when no parent data object of any type is present yet.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

public final class FractionalSizeModifier extends Modifier.Node implements xe2, LayoutAware {
    public float fraction;
    public FillDirection orientation;

    @Override
    public Object ensureState(Density scope, Object obj) {
        FractionalState state;
        if (obj instanceof FractionalState) {
            state = (FractionalState) obj;
        } else {
            state = null;
        }
        if (state == null) {
            // An existing object of another type is returned as is rather than replaced.
            if (obj != null) {
                return obj;
            }
            state = new FractionalState();
        }
        return state;
    }

    @Override
    public MeasureResult measure(MeasureScope outer, Measurable scope, long constraints) {
        int targetWidth, maxWidth, targetHeight, maxHeight;

        boolean widthBounded = wg0.d(constraints);
        // On a pass-through axis the incoming min and max values are forwarded unchanged, so the
        // child may size freely within them.
        if (!widthBounded || orientation == FillDirection.Vertical) {
            targetWidth = wg0.j(constraints);
            maxWidth = wg0.h(constraints);
        } else {
            // The fraction applies to the value read as max; fraction 0.5 with max 400 and min 0
            // gives 200, while fraction 1.5 gives 600, which the check below cuts to 400.
            int desired = Math.round(fraction * wg0.h(constraints));
            int min = wg0.j(constraints);
            int max = wg0.h(constraints);
            if (desired < min) {
                desired = min;
            }
            if (desired > max) {
                int smaller = max;
                targetWidth = smaller;
                maxWidth = smaller;
            } else {
                // The same number goes into both slots, pinning this axis to one exact size.
                targetWidth = desired;
                maxWidth = desired;
            }
        }

        boolean heightBounded = wg0.c(constraints);
        if (!heightBounded || orientation == FillDirection.Horizontal) {
            targetHeight = wg0.i(constraints);
            maxHeight = wg0.g(constraints);
        } else {
            int desired = Math.round(fraction * wg0.g(constraints));
            int min = wg0.i(constraints);
            int max = wg0.g(constraints);
            if (desired < min) {
                desired = min;
            }
            if (desired > max) {
                int smaller = max;
                targetHeight = smaller;
                maxHeight = smaller;
            } else {
                targetHeight = desired;
                maxHeight = desired;
            }
        }

        Placeable result = ConstraintsUtil.measure(scope, ConstraintsBuilder.create(targetWidth, maxWidth, targetHeight, maxHeight));

        int w = result.getWidth();
        int h = result.getHeight();
        MeasureBlock block = new MeasureBlock(result, (byte) 6);
        // The reported layout size is the child's measured size, not the computed target.
        return outer.layout(w, h, java.util.Collections.emptyMap(), block);
    }
}
